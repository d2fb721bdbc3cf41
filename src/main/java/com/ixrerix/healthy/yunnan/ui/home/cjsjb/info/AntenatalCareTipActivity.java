/*
 * ARouter opens this page by /app/home/cjsjb/tip/activity. It shows only PlainActivity's title
 * bar, titled from R.string.title_antenatal_care_tip.
 */
package com.ixrerix.healthy.yunnan.ui.home.cjsjb.info;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.PlainActivity;

@Route(path = "/app/home/cjsjb/tip/activity")
public class AntenatalCareTipActivity extends PlainActivity {

    @Override
    protected int getTitleResID() {
        return R.string.title_antenatal_care_tip;
    }
}
