/*
 * Checks a server for a newer app version and drives the update dialogs through the
 * AllenVersionChecker library. checkAppUpdate sends client headers and version parameters. The
 * response callback parses the JSON, compares the server's versionCode with the installed one, and
 * either returns UIData for a dialog or null. The forced-update flag set in that callback is the
 * shared state the custom version dialog reads to hide its cancel button. The caller's listener
 * gets 0 when an update is offered and 1 in every other outcome, failures included.
 */
package com.ixrerix.common.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.allenliu.versionchecklib.core.http.HttpHeaders;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ixrerix.common.Config;
import com.ixrerix.common.R;
import com.ixrerix.common.net.NetModule;
import com.ixrerix.common.util.AppUtils;

import java.io.File;

public class AppUpdate {

    /**
     * Set on each parsed response that has data, and read later by the dialog built in
     * createCustomDialog, so it holds the value from the most recent check.
     */
    private boolean isForcedUpdate = false;
    private boolean isHaveUpdate = false;
    private static AppUpdate instance;

    private AppUpdate() {
    }

    /**
     * Creates the single instance lazily; synchronized so that concurrent first calls cannot
     * create two.
     */
    public static synchronized AppUpdate getInstance() {
        if (instance == null) {
            instance = new AppUpdate();
        }
        return instance;
    }

    /**
     * 检查更新
     *
     * @param listener 0表示有更新 1表示已是最新版
     */
    public void checkAppUpdate(Context mContext, AppUpdateListener listener) {
        try {
            // Downloaded files go to a download folder under getPath's directory: the external
            // cache dir when available, otherwise the internal files dir.
            String path = getPath(mContext);
            final String downloadPath = path + "/download/";//文件下载保存路径
            HttpHeaders headers = new HttpHeaders();
            headers.put("clientVersionName", "1.0");
            headers.put("clientVersionCode","1");
            headers.put("clientDeviceType","android");
            headers.put("client_device", AppUtils.getModel());
            headers.put("clientSystemType",AppUtils.getSDKVersionName());
            headers.put("clientAppName",Config.clientAppName);
            HttpParams params = new HttpParams();
            params.put("clientType", 1);
            params.put("versionCode", 1);
            params.put("versionName", "1.0");
            AllenVersionChecker
                    .getInstance()
                    .requestVersion()
                    .setRequestUrl(NetModule.testUrl + "jkcyn-api-app/api/update/search")
                    .setHttpHeaders(headers)
                    .setRequestParams(params)
                    .request(new RequestVersionListener() {
                        @Nullable
                        @Override
                        public UIData onRequestVersionSuccess(String result) {
                            // A null parse result or missing data falls through to the end, which
                            // reports 1 and returns null, so no dialog is shown.
                            UpdateModule updateModule = JSON.parseObject(result, UpdateModule.class);
                            if (updateModule != null && updateModule.data != null) {
                                String serviceUrl = updateModule.data.url;//服务器apk下载路径
                                String serviceVersionName = updateModule.data.versionName;//获取远程服务器的版本名
                               int serviceVersionCode = updateModule.data.versionCode;//获取远程服务器的版本号
                                String updateMsg = updateModule.data.updateMsg;//更新提示
                                int isAudit = updateModule.data.isAudit;//是否审核

                                int forcedUpdate = updateModule.data.forcedUpdate;//是否强制升级 1 = 是 否= 0


                                final String localVersion = AppUtils.getVName(mContext);
                              int localVcode = Integer.parseInt(AppUtils.getVcode(mContext));

                                Log.i("MainActivity", "当前versionNane："+localVersion
                                        + "\n服务器versionName："+serviceVersionName
                                        +"\n服务器versionCode："+serviceVersionName
                                        +"\n当前versionCode："+localVcode
                                        +"\n强制更新："+forcedUpdate
                                        +"\n服务器serviceVersionCode："+serviceVersionCode);

                                // Only the value 1 marks a forced update; any other value leaves
                                // the choice to the user.
                                isForcedUpdate = (forcedUpdate == 1);//true 强制升级 false 不是强制升级 升级不升级选用户

                                // An update needs both a higher versionCode and a non-empty
                                // download URL. For example, server 3 vs local 2 with a URL offers
                                // the update, while server 3 with an empty URL, or server 2 vs
                                // local 2, reports no update.
                                if (serviceVersionCode > localVcode && !(TextUtils.isEmpty(serviceUrl))) {
                                    //有新版本更新
                                    listener.updateListener(0);

                                    isHaveUpdate = true;
                                    listener.isHaveAppUpdate(isHaveUpdate, serviceVersionName);

                                    // The title carries the server version name and the content
                                    // carries the update message; createCustomDialog reads both
                                    // back through versionBundle. Returning here skips
                                    // updateListener(1).
                                    UIData uiData = UIData.create();
                                    uiData.setTitle(serviceVersionName);
                                    uiData.setDownloadUrl(serviceUrl);
                                    uiData.setContent(updateMsg);
                                    return uiData;
                                }else {
                                    //不更新
                                    isHaveUpdate = false;
                                    listener.isHaveAppUpdate(isHaveUpdate, serviceVersionName);
                                }

                            }

                            // Reached both when no newer version exists and when the response had
                            // no data; returning null shows no update dialog.
                            listener.updateListener(1);

                            return null;
                        }

                        @Override
                        public void onRequestVersionFailure(String message) {
                            // Request failures give the listener the same code 1 as a real
                            // no-update result.
                            listener.updateListener(1);
                        }
                    })
                    .setCustomVersionDialogListener(createCustomDialog())
                    .setCustomDownloadingDialogListener(createCustomDownloadingDialog())
                    .setDownloadAPKPath(downloadPath)
                    .executeMission(mContext);
        } catch (Exception e) {
            // Exceptions while setting up the request, for example from getPath or from building
            // the mission, also end with code 1.
            e.printStackTrace();
            listener.updateListener(1);
        }
    }





    /**
     * 自定义更新弹窗
     */
    private CustomVersionDialogListener createCustomDialog() {
        // Builds the update prompt for the library's dialog callback. It ignores back presses and
        // outside touches, and the cancel button is hidden when the last check marked the update
        // as forced.
        return (context, versionBundle) -> {
            BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.dialog_layout_custom_update_bg);
            TextView tvMsg = baseDialog.findViewById(R.id.tv_msg);
            TextView tvVersionName = baseDialog.findViewById(R.id.tv_version_name);
            Button btn = baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
            tvMsg.setText(versionBundle.getContent());
            // The title holds the server version name, shown with a V prefix, so 1.2 becomes V1.2.
            tvVersionName.setText("V" + versionBundle.getTitle());
            baseDialog.setCanceledOnTouchOutside(false);
            baseDialog.setCancelable(false);
            if (isForcedUpdate) {
                btn.setVisibility(View.GONE);
            } else {
                btn.setVisibility(View.VISIBLE);
            }
            return baseDialog;
        };
    }

    /**
     * 自定义更新进度框
     */
    private CustomDownloadingDialogListener createCustomDownloadingDialog() {
        return new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                // The downloading dialog cannot be cancelled either; progress is drawn by
                // updateUI, not here.
                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.dialog_layout_custom_download_bg);
                baseDialog.setCancelable(false);
                baseDialog.setCancelable(false);
                return baseDialog;
            }

            // Highest progress shown so far. It lives in this listener, and each checkAppUpdate
            // call creates a new listener, so it starts at 0 for every check.
            int maxProgress = 0;

            @Override
            public void updateUI(final Dialog dialog, final int progress, UIData versionBundle) {
                NumberProgressBar mProgressBar = dialog.findViewById(R.id.mProgressBar);
                TextView tv_progress_value = dialog.findViewById(R.id.tv_progress_value);
                // Lower values are ignored so the bar never moves backwards. After 55, a report of
                // 40 changes nothing, while 55 again or 60 is shown.
                if (progress >= maxProgress) {
                    maxProgress = progress;
                    mProgressBar.setProgress(progress);
                    tv_progress_value.setText(progress + "%");
                }

            }
        };
    }

    /**
     * 获取存放在本地的应用的安装包路径
     */
    public static String getPath(Context context) {
        String rootPath;
        // Uses the app's external cache dir when storage is mounted. getExternalCacheDir can still
        // return null, and then the internal files dir is used, as it is when storage is not
        // mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//如果有SD卡
            //获得/sdcard/Android/data/<application package>/cache 这个目录
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
                rootPath = externalCacheDir.getAbsolutePath();
            } else {
                //获得/data/data/<application package> 目录
                rootPath = context.getFilesDir().getAbsolutePath();
            }
        } else {
            rootPath = context.getFilesDir().getAbsolutePath();
        }
        return rootPath;
    }
}
