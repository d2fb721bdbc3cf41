/*
 * ARouter opens this page by /app/home/familydoctor/activity. It shows only PlainActivity's title
 * bar, titled from R.string.title_family_doctor.
 */
package com.ixrerix.healthy.yunnan.ui.home.jtys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.PlainActivity;

@Route(path = "/app/home/familydoctor/activity")
public class FamilyDoctorActivity extends PlainActivity {

    @Override
    protected int getTitleResID() {
        return R.string.title_family_doctor;
    }
}
