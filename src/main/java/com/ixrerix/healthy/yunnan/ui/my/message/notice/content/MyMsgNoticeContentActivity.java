/*
 * Shows one notice's title and body on a screen reached through its route path. Both texts arrive
 * as Intent extras, and the toolbar's navigation button closes the screen.
 */
package com.ixrerix.healthy.yunnan.ui.my.message.notice.content;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.BaseActivity;

@Route(path = "/app/my/message/noticecontent/activity")
public class MyMsgNoticeContentActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_my_msg_title)
    TextView tv_my_msg_title;

    @BindView(R.id.tv_my_msg_des)
    TextView tv_my_msg_des;

    @Autowired
    String title;
    @Autowired
    String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // toolbar is used right after super.onCreate, so the view binding must already be in place
        // by then or this line throws.
        toolbar.setNavigationOnClickListener(view -> finish());
        // Injection must run before the two setText calls, or title and content would still be
        // null there. An extra that is absent from the Intent leaves its field null.
        ARouter.getInstance().inject(this);
        tv_my_msg_title.setText(title);
        tv_my_msg_des.setText(content);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_msg_notice_content;
    }
}
