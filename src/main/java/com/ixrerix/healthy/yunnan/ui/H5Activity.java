package com.ixrerix.healthy.yunnan.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.BaseActivity;

/**
 * Shows the page at url in a WebView under the title bar; links open in the same view.
 */
@Route(path = "/app/h5/activity")
public class H5Activity extends BaseActivity {

    @Autowired
    String url;

    @Autowired
    String title;

    /** Whether the page is an advert; set by the caller, not used by the page itself. */
    @Autowired
    boolean isad;

    private WebView webView;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_h5;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setTitle(title == null ? "" : title);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
