package com.ixrerix.healthy.yunnan.ui.test.xt;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.PlainActivity;

@Route(path = "/app/test/xt/activity")
public class BloodSugarActivity extends PlainActivity {

    @Override
    protected int getTitleResID() {
        return R.string.title_blood_sugar;
    }
}
