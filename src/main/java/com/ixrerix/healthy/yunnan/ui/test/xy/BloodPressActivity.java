package com.ixrerix.healthy.yunnan.ui.test.xy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.PlainActivity;

@Route(path = "/app/test/xy/activity")
public class BloodPressActivity extends PlainActivity {

    @Override
    protected int getTitleResID() {
        return R.string.title_blood_press;
    }
}
