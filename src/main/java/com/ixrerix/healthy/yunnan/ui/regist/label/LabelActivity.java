package com.ixrerix.healthy.yunnan.ui.regist.label;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.PlainActivity;

@Route(path = "/app/regist/label/activity")
public class LabelActivity extends PlainActivity {

    @Override
    protected int getTitleResID() {
        return R.string.title_label;
    }
}
