package com.ixrerix.healthy.yunnan.ui.home.jtys.fwjl;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.PlainActivity;

@Route(path = "/app/home/familydoctor/fwjl/activity")
public class ServiceRecordActivity extends PlainActivity {

    @Override
    protected int getTitleResID() {
        return R.string.title_service_record;
    }
}
