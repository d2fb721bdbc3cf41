package com.ixrerix.healthy.yunnan.ui.home.jtys.fwjl.fwb;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.PlainActivity;

@Route(path = "/app/home/familydoctor/fwjl/fwb/activity")
public class ServicePackageRecordActivity extends PlainActivity {

    @Override
    protected int getTitleResID() {
        return R.string.title_service_package_record;
    }
}
