package com.ixrerix.healthy.yunnan.utils;

import android.widget.Toast;

import com.ixrerix.common.util.Utils;

public class ToastUtils {

    public static void normal(String msg) {
        Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void error(String msg) {
        Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
