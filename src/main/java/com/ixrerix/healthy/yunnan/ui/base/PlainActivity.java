package com.ixrerix.healthy.yunnan.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixrerix.healthy.yunnan.R;

/**
 * A page of the route table that shows only its title bar (R.layout.activity_plain) with the title
 * of getTitleResID().
 */
public abstract class PlainActivity extends BaseActivity {

    protected abstract int getTitleResID();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_plain;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(getTitleResID()));
    }
}
