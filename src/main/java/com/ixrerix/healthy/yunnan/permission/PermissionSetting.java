/*
 * Shows a dialog that can't be dismissed by tapping outside, listing the refused permissions by
 * readable name. Its confirm button opens this app's permission settings through AndPermission,
 * and cancel only closes the dialog.
 */
package com.ixrerix.healthy.yunnan.permission;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

/**
 * For permissions the user refused for good: offers to open the app's permission settings.
 */
public class PermissionSetting {

    private final Context mContext;

    public PermissionSetting(Context context) {
        this.mContext = context;
    }

    public void showSetting(List<String> permissions) {
        // transformText turns the permission strings into display names, which TextUtils.join then
        // puts one per line in the message.
        List<String> names = Permission.transformText(mContext, permissions);
        new AlertDialog.Builder(mContext)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("以下权限已被拒绝，请在设置中开启：\n" + TextUtils.join("\n", names))
                .setPositiveButton("去设置", (dialog, which) -> AndPermission.with(mContext).runtime().setting().start())
                .setNegativeButton("取消", null)
                .show();
    }
}
