/*
 * ARouter opens this page by /app/home/familydoctor/change/activity. It shows only PlainActivity's
 * title bar, titled from R.string.title_change_family_people.
 */
package com.ixrerix.healthy.yunnan.ui.home.jtys.change;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.PlainActivity;

@Route(path = "/app/home/familydoctor/change/activity")
public class ChangeFamilyPeopleActivity extends PlainActivity {

    @Override
    protected int getTitleResID() {
        return R.string.title_change_family_people;
    }
}
