/*
 * ARouter opens this page by /app/home/cjsjb/set/activity. It shows only PlainActivity's title
 * bar, titled from R.string.title_set_antenatal_care.
 */
package com.ixrerix.healthy.yunnan.ui.home.cjsjb.set;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.PlainActivity;

@Route(path = "/app/home/cjsjb/set/activity")
public class SetAntenatalCareActivity extends PlainActivity {

    @Override
    protected int getTitleResID() {
        return R.string.title_set_antenatal_care;
    }
}
