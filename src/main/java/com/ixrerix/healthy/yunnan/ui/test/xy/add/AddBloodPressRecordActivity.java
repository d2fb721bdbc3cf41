package com.ixrerix.healthy.yunnan.ui.test.xy.add;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.PlainActivity;

@Route(path = "/app/test/xy/add/activity")
public class AddBloodPressRecordActivity extends PlainActivity {

    @Override
    protected int getTitleResID() {
        return R.string.title_add_blood_press;
    }
}
