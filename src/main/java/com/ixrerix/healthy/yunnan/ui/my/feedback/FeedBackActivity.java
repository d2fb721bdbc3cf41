package com.ixrerix.healthy.yunnan.ui.my.feedback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.PlainActivity;

@Route(path = "/app/my/feedback/activity")
public class FeedBackActivity extends PlainActivity {

    @Override
    protected int getTitleResID() {
        return R.string.title_feedback;
    }
}
