package com.ixrerix.healthy.yunnan.ui.my.edit;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.PlainActivity;

@Route(path = "/app/my/modify/activity")
public class ModifyUserInfoActivity extends PlainActivity {

    @Override
    protected int getTitleResID() {
        return R.string.title_modify_user_info;
    }
}
