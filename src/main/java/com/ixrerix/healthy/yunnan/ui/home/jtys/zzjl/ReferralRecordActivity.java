package com.ixrerix.healthy.yunnan.ui.home.jtys.zzjl;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.PlainActivity;

@Route(path = "/app/home/familydoctor/zzjl/activity")
public class ReferralRecordActivity extends PlainActivity {

    @Override
    protected int getTitleResID() {
        return R.string.title_referral_record;
    }
}
