/*
 * Binds each signed family doctor record into a list row showing name, unit, job title and a
 * portrait chosen by gender. The phone area runs a chain of steps. A missing number ends at a
 * toast; otherwise a confirmation dialog leads to a runtime CALL_PHONE request, and only a grant
 * opens the dialer with the number filled in. The settings helper and rationale built in the
 * constructor are shared by every row's request. The online area is registered as a child click,
 * so the hosting screen handles it through the adapter's child-click listener.
 */
package com.ixrerix.healthy.yunnan.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.ixrerix.alert.UIAlertDialog;
import com.ixrerix.common.bean.Doctor;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.permission.DefaultRationale;
import com.ixrerix.healthy.yunnan.permission.PermissionSetting;
import com.ixrerix.healthy.yunnan.utils.GlideUtil;
import com.ixrerix.healthy.yunnan.utils.ToastUtils;

import java.util.List;

public class FamilyDoctorAdapter extends BaseQuickAdapter<Doctor.SignDoctorBean, BaseViewHolder> {
    /**
     * Context used for the dialog, the permission request, the dialer intent and image loading; it
     * must be able to start activities.
     */
    private Context mContext;
    /**
     * Leads the user to the settings flow when the call permission has been refused for good.
     */
    private PermissionSetting mSetting;
    private Rationale mRationale;

    public FamilyDoctorAdapter(List<Doctor.SignDoctorBean> data, Context mContext) {
        super(R.layout.layout_family_doctor_item, data);
        this.mContext = mContext;
        this.mSetting = new PermissionSetting(this.mContext);
        this.mRationale = new DefaultRationale();
    }

    @Override
    protected void convert(BaseViewHolder helper, Doctor.SignDoctorBean item) {
        // Only registers the view; the tap goes to whatever child-click listener the screen set on
        // this adapter.
        helper.addOnClickListener(R.id.ll_family_doctor_online);
        helper.setText(R.id.tv_family_doctor_name, item.doctorName);
        helper.setText(R.id.tv_family_doctor_address, item.unitName);
        // A null or empty title falls back to the "无" text, so the label never shows a bare
        // prefix.
        helper.setText(R.id.tv_family_doctor_zw, "职位：" + (TextUtils.isEmpty(item.jobTitle) ? "无" : item.jobTitle));
        ImageView imageView = helper.getView(R.id.iv_family_doctor_image);
        helper.getView(R.id.ll_family_doctor_phone).setOnClickListener(v -> {
            // Null or empty numbers skip the dialog entirely.
            if (!TextUtils.isEmpty(item.mobile)){
                new UIAlertDialog.DividerIOSBuilder(mContext)
                        .setTitle("提示")
                        .setMessage("请尽量在医生工作时间拨打电话联系")
                        .setPositiveButton("联系医生", (dialog, which) ->
                                AndPermission.with(mContext)
                                        .runtime()
                                        .permission(Manifest.permission.CALL_PHONE)
                                        .rationale(mRationale)
                                        .onGranted(permissions -> {
                                            Uri uri = Uri.parse("tel:" + item.mobile);
                                            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                                            mContext.startActivity(intent);
                                        }).onDenied(permissions -> {
                                            // Settings are offered only when the user chose never
                                            // to be asked again; an ordinary denial just ends
                                            // without feedback.
                                            if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                                                mSetting.showSetting(permissions);
                                            }}).start())
                        .setNegativeButton("取消", (dialog, which) -> {}).create().show();
            }else {
                ToastUtils.normal("该医生暂无手机号！");
            }
        });
        int gender = item.gender;
        // Genders 0 and 1 get nanyisheng, and any other value gets nvyisheng; the same drawable is
        // passed for both fallback slots.
        if (gender == 0 || gender == 1) {
            GlideUtil.loadImageContext(mContext,
                    imageView,
                    item.headPortrait,
                    R.drawable.nanyisheng,
                    R.drawable.nanyisheng);
        } else {
            GlideUtil.loadImageContext(mContext,
                    imageView,
                    item.headPortrait,
                    R.drawable.nvyisheng,
                    R.drawable.nvyisheng);
        }

    }
}
