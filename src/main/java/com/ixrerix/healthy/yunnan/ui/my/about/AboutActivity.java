package com.ixrerix.healthy.yunnan.ui.my.about;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.PlainActivity;

@Route(path = "/app/my/about/activity")
public class AboutActivity extends PlainActivity {

    @Override
    protected int getTitleResID() {
        return R.string.title_about;
    }
}
