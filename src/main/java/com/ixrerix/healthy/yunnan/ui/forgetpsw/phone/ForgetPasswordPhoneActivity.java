/*
 * Shows R.layout.activity_forget_password_phone through BaseActivity and adds no route, bindings
 * or handlers of its own.
 */
package com.ixrerix.healthy.yunnan.ui.forgetpsw.phone;

import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.BaseActivity;

/**
 * 找回密码
 */
public class ForgetPasswordPhoneActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_forget_password_phone;
    }
}
