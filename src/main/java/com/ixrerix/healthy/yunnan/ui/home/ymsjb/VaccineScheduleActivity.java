package com.ixrerix.healthy.yunnan.ui.home.ymsjb;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.PlainActivity;

@Route(path = "/app/home/ymsjb/activity")
public class VaccineScheduleActivity extends PlainActivity {

    @Override
    protected int getTitleResID() {
        return R.string.title_vaccine_schedule;
    }
}
