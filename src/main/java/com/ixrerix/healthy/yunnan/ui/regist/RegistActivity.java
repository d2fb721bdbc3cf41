package com.ixrerix.healthy.yunnan.ui.regist;

import android.content.Context;
import android.content.Intent;

import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.BaseActivity;

/**
 * 注册
 */
public class RegistActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegistActivity.class));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_regist;
    }
}
