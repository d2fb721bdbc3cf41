package com.ixrerix.healthy.yunnan.ui.home.jtys.zzjl.info;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.PlainActivity;

@Route(path = "/app/home/zzjl/info/activity")
public class TransferRecordInfoActivity extends PlainActivity {

    @Override
    protected int getTitleResID() {
        return R.string.title_transfer_record_info;
    }
}
