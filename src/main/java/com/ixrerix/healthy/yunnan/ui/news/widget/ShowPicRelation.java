/*
 * Serves as a JavaScript bridge for a WebView: page script calls getImgArray with image addresses
 * joined by semicolons, and each piece is appended to mUrls. For example, "a.jpg;b.jpg" adds two
 * entries. Repeated calls keep appending, so the list only grows. Android calls
 * @JavascriptInterface methods on a WebView background thread, not on the UI thread.
 */
package com.ixrerix.healthy.yunnan.ui.news.widget;

import android.content.Context;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻详情 webview 中图片的 JS 接口，收集页面中的图片地址
 */
public class ShowPicRelation {
    private List<String> mUrls = new ArrayList<>();
    private static final String TAG = "ShowPicRelation";
    private Context mContext;
    public ShowPicRelation(Context context) {
        mContext = context;
    }

    @JavascriptInterface
    public void getImgArray(String imgs) {
        String[] split = imgs.split(";");
        for (String path : split) {
            mUrls.add(path);
        }
    }


    @JavascriptInterface
    public void openImg(String url) {
    }
}
