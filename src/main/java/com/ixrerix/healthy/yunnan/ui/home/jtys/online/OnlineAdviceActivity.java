package com.ixrerix.healthy.yunnan.ui.home.jtys.online;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.PlainActivity;

@Route(path = "/app/home/familydoctor/zxzx/activity")
public class OnlineAdviceActivity extends PlainActivity {

    @Override
    protected int getTitleResID() {
        return R.string.title_online_advice;
    }
}
