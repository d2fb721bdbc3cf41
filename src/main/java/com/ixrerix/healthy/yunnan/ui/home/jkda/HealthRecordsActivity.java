/*
 * ARouter opens this page by /app/home/healthrecords/activity. It shows only PlainActivity's title
 * bar, titled from R.string.title_health_records.
 */
package com.ixrerix.healthy.yunnan.ui.home.jkda;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.PlainActivity;

@Route(path = "/app/home/healthrecords/activity")
public class HealthRecordsActivity extends PlainActivity {

    @Override
    protected int getTitleResID() {
        return R.string.title_health_records;
    }
}
