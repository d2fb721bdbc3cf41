/*
 * Screen for binding a family member. The user picks a document type, enters a document number and
 * mobile number, requests an SMS code, picks a relationship and uploads a portrait, then submits
 * all of it through AddFamilyPeoplePresenter. The presenter answers through the view callbacks,
 * which fill fields such as imagePath and nickName that bindFamily checks later. The document type
 * arrives separately as a sticky EventBus IDCard event. A CountDownTimer locks the get-code button
 * between SMS requests.
 */
package com.ixrerix.healthy.yunnan.ui.home.jtys.change.add;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.ImageSingleWrapper;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.ixrerix.common.AppParams;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.EventBusBean;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.util.EventBusFlag;
import com.ixrerix.common.util.IdcardUtil;
import com.ixrerix.common.util.KeyBoardUtils;
import com.ixrerix.healthy.yunnan.App;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.bean.IDCard;
import com.ixrerix.healthy.yunnan.permission.DefaultRationale;
import com.ixrerix.healthy.yunnan.permission.PermissionSetting;
import com.ixrerix.healthy.yunnan.ui.base.BaseActivity;
import com.ixrerix.healthy.yunnan.ui.home.dialog.SelectIDCardFragment;
import com.ixrerix.healthy.yunnan.utils.GlideUtil;
import com.ixrerix.healthy.yunnan.utils.ToastUtils;
import com.ixrerix.healthy.yunnan.utils.Utils;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 添加家人
 *
 */

@Route(path = "/app/home/familydoctor/add/activity")
public class AddFamilyPeopleActivity extends BaseActivity implements AddFamilyPeopleContract.BaseView {

    /**
     * Holds the URL returned by the portrait upload, not the local file path. It is empty until an
     * upload succeeds and is reset to empty when an upload fails.
     */
    private String imagePath;
    /**
     * zjlxId and zjlxName come from the selected IDCard event, and nickName comes from the
     * relationship picker. Each stays null until chosen, which bindFamily treats as not selected.
     */
    String zjlxId, zjlxName, nickName;
    /**
     * Created once in onCreate, started only by onSmsSuccess and cancelled in onDestroy.
     */
    ADTimeCount adTimeCount;

    private PermissionSetting mSetting;
    private Rationale mRationale;

    @BindView(R.id.et_add_familypeople_zjhm)
    TextView et_add_familypeople_zjhm;
    @BindView(R.id.tv_add_familypeople_zjlx)
    TextView tv_add_familypeople_zjlx;
    @BindView(R.id.et_add_familypeople_mobile)
    EditText et_add_familypeople_mobile;
    @BindView(R.id.et_add_familypeople_code)
    EditText et_add_familypeople_code;
    @BindView(R.id.tv_add_familypeople_upload)
    TextView tv_add_familypeople_upload;
    @BindView(R.id.ll_add_familypeople_images)
    LinearLayout ll_add_familypeople_images;
    @BindView(R.id.iv_add_familypeople_images)
    ImageView iv_add_familypeople_images;
    @BindView(R.id.tv_add_familypeople_ch)
    TextView tv_add_familypeople_ch;
    @BindView(R.id.tv_add_familypeople_get_code)
    TextView tv_add_familypeople_get_code;

    /**
     * The number for which the last code was requested. bindFamily compares the mobile field
     * against it.
     */
    private String mobilePhone; // 添加保存验证码的手机号

    @Inject
    AddFamilyPeoplePresenter mPresenter;

    /**
     * Set by ARouter from the isFirstBind extra and false by default. When true, a successful bind
     * also stores the returned id as the resident id.
     */
    @Autowired
    boolean isFirstBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dagger fills mPresenter here. This must happen before any click handler runs, because
        // each handler calls the presenter.
        DaggerAddFamilyPeopleComponent.builder()
                .appComponent(App.get().getAppComponent())
                .addFamilyPeopleModule(new AddFamilyPeopleModule(this))
                .build()
                .inject(this);
        // Copies the isFirstBind Intent extra into the field.
        ARouter.getInstance().inject(this);

        mSetting = new PermissionSetting(mContext);
        mRationale = new DefaultRationale();

        // Ticks every 1000 ms for Config.CODE_TIME ms.
        adTimeCount = new ADTimeCount(Config.CODE_TIME, 1000);

        setTitle("添加家人");
        setTitleVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ll_add_familypeople_zjlx)
    public void selectZJLX() {
        // The chosen type comes back through the selectIDCard subscriber, not as a return value.
        SelectIDCardFragment.start(getSupportFragmentManager());
    }

    @OnClick(R.id.tv_add_familypeople_ch)
    public void selectCH() {
        // Hides the soft keyboard before the relationship picker appears. The presenter delivers
        // the list to loadNickNames, which shows the picker.
        KeyBoardUtils.closeKeybord(et_add_familypeople_code, this);

        mPresenter.loadNickNames();
    }

    @OnClick(R.id.tv_add_familypeople_bind)
    public void bindFamily() {
        String mobile = et_add_familypeople_mobile.getText().toString();
        String idCard = et_add_familypeople_zjhm.getText().toString();
        String code = et_add_familypeople_code.getText().toString();
        // Checks run in screen order and stop at the first failure with a toast: document type,
        // number, mobile, code, relationship, then portrait. The bind request is sent only when
        // every check passes.
        if (TextUtils.isEmpty(zjlxName)) {
            ToastUtils.normal("请选择证件类型");
            return;
        }

        // Type id 1 is checked by IdcardUtil.validateCard and every other type by
        // Utils.isOtherCardValid. zjlxId must be numeric because it goes through Integer.parseInt.
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.normal("请输入证件号码");
            return;

        } else if (Integer.parseInt(zjlxId) == 1 && !IdcardUtil.validateCard(idCard)) {
            ToastUtils.normal("证件号码不合法");
            return;

        } else if (Integer.parseInt(zjlxId) != 1 && !Utils.isOtherCardValid(idCard)) {
            ToastUtils.normal("证件号码不合法");
            return;
        }

        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.normal("请输入手机号");
            return;

        } else if (!Utils.isMobilelValid(mobile)) {
            ToastUtils.normal("手机号格式错误");
            return;
        }

        // Once a code has been requested, the mobile field must still hold that number. If no code
        // was ever requested, mobilePhone is empty and the number comparison is skipped.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.normal("请输入验证码");
            return;

        } else if (!TextUtils.isEmpty(mobilePhone) &&
                !mobile.equals(mobilePhone)) {
            ToastUtils.normal("请获取验证码");
            return;
        }

        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.normal("请选择家人关系");
            return;
        }

        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.normal("请选择头像");
            return;
        }

        // onFaild and onFinsh end this loading state.
        startLoading("正在添加...", false);
        mPresenter.bindDoctor(zjlxId, idCard, mobile, code, nickName, imagePath, isFirstBind);
    }

    @OnClick(R.id.tv_add_familypeople_get_code)
    public void getPhoneCode() {
        String mobile = et_add_familypeople_mobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.normal("请输入手机号");
            return;
        } else if (!Utils.isMobilelValid(mobile)) {
            ToastUtils.normal("手机号格式错误");
            return;
        }
        // The number is stored before the request so bindFamily can compare against it. The button
        // is disabled at once so another tap cannot send a second request; onSmsSuccess then
        // starts the countdown, and onSmsFaild re-enables the button.
        mobilePhone = mobile;
        tv_add_familypeople_get_code.setEnabled(false);

        mPresenter.getSMSCode(mobile);
    }

    @OnClick({R.id.ll_add_familypeople_upload, R.id.tv_add_familypeople_upload})
    public void selectImages() {
        try {
            // Storage and camera permissions are requested first. Only when they are granted does
            // the single-choice album open.
            AndPermission.with(mContext)
                    .runtime()
                    .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                    .rationale(mRationale)
                    .onGranted(permissions -> {
                        // The MIME filter returns true for any type containing gif, which filters
                        // those images out. afterFilterVisibility(false) hides them from the grid.
                        Album.image(AddFamilyPeopleActivity.this)
                                .singleChoice()
                                .camera(true)
                                .columnCount(3)
                                .filterMimeType(mimeType -> mimeType.contains("gif"))
                                .afterFilterVisibility(false)
                                .widget(
                                        Widget.newDarkBuilder(AddFamilyPeopleActivity.this)
                                                .title("选择头像")
                                                .statusBarColor(getResources().getColor(R.color.default_green))
                                                .toolBarColor(getResources().getColor(R.color.default_green))
                                                .build()
                                )
                                .onResult(result -> {
                                    // Only the first picked image is used. A null or empty result
                                    // does nothing.
                                    if (result != null && result.size() > 0) {
                                        String path = result.get(0).getPath();
                                        // Luban leaves images under 100 KB uncompressed and writes
                                        // compressed output into Config.IMAGE_PATH. Its filter
                                        // keeps empty paths and .gif files out of compression.
                                        Luban.with(mContext)
                                                .load(path)
                                                .ignoreBy(100)
                                                .setTargetDir(Config.IMAGE_PATH)
                                                .filter(filePath -> !(TextUtils.isEmpty(filePath) || filePath.toLowerCase().endsWith(".gif")))
                                                .setCompressListener(new OnCompressListener() {
                                                    @Override
                                                    public void onStart() {
                                                    }

                                                    @Override
                                                    public void onSuccess(File file) {
                                                        // The compressed file is uploaded as a portrait. The
                                                        // result arrives in onUploadIconSuccess or
                                                        // onUploadIconFaild, and both end this loading
                                                        // state.
                                                        startLoading("正在上传头像...", false);
                                                        mPresenter.uploadPictures(file, "portrait");
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        // Hides the preview and shows the upload prompt
                                                        // again.
                                                        ll_add_familypeople_images.setVisibility(View.GONE);
                                                        tv_add_familypeople_upload.setVisibility(View.VISIBLE);
                                                        ToastUtils.error("初始化图片失败");
                                                    }
                                                }).launch();
                                    }
                                })
                                .onCancel(result -> ToastUtils.normal("已取消"))
                                .start();

                    })
                    .onDenied(permissions -> {
                        // The settings screen is offered only when a permission was permanently
                        // denied. An ordinary denial shows nothing.
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions))
                            mSetting.showSetting(permissions);
                    })
                    .start();
        } catch (Exception ex) {
            // Only exceptions thrown while building and starting the request are caught here.
            // Errors inside the later callbacks are not.
            ToastUtils.normal("图片错误");
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_familypeople;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and the final onFinish from updating the button after the
        // activity is destroyed.
        if (adTimeCount != null) {
            adTimeCount.cancel();
        }
    }

    @Override
    public void onUploadIconSuccess(String imageUrl) {
        endLoading();
        ll_add_familypeople_images.setVisibility(View.VISIBLE);
        tv_add_familypeople_upload.setVisibility(View.GONE);

        // bindFamily submits this server URL, not the local file, as the portrait.
        this.imagePath = imageUrl;
        GlideUtil.loadCircleImage(mContext, iv_add_familypeople_images, imageUrl, R.drawable.defalt_user_icon);
    }

    @Override
    public void onUploadIconFaild(String message) {
        endLoading();
        ToastUtils.error(message);
        // Clearing imagePath makes bindFamily ask for a portrait again.
        imagePath = "";
        tv_add_familypeople_upload.setVisibility(View.VISIBLE);
        ll_add_familypeople_images.setVisibility(View.GONE);
    }

    @Override
    public void onSmsFaild(String message) {
        ToastUtils.normal(message);
        // Re-enables the button that getPhoneCode disabled, because no countdown was started.
        tv_add_familypeople_get_code.setEnabled(true);
        tv_add_familypeople_get_code.setText("重新获取验证码");
        tv_add_familypeople_get_code.setTextColor(ContextCompat.getColor(mContext, R.color.default_green));
        tv_add_familypeople_get_code.setBackgroundResource(R.drawable.bg_label_click);
    }

    @Override
    public void onSmsSuccess(String message) {
        // The countdown keeps the button disabled until onFinish enables it.
        if (adTimeCount != null) {
            adTimeCount.start();
        }
        ToastUtils.normal(message);
    }

    @Override
    public void loadNickNames(List<String> data) {
        showSelectCHDialog(data);
    }

    @Override
    public void onSuccess(String resultMsg) {

        // 第一次绑定时保存residentId
        if (isFirstBind) {
            // finish() only schedules the close, so the statements after it still run. On a first
            // bind, the result message becomes Config.residentId, is saved under
            // AppParams.residentId and is posted with FLAG_FAMILY_PEOPLE_ADD_FIRST.
            finish();
            // 初始化residentId
            Config.residentId = resultMsg;
            // 保存residentId
            PerferencesUtil.getinstance(this).saveString(AppParams.residentId, resultMsg);
            EventBus.getDefault().post(new EventBusBean(EventBusFlag.FLAG_FAMILY_PEOPLE_ADD_FIRST, resultMsg));

        } else {
            // Later binds only post FLAG_FAMILY_PEOPLE_ADD with the result message and leave the
            // resident id unchanged.
            finish();
            EventBus.getDefault().post(new EventBusBean(EventBusFlag.FLAG_FAMILY_PEOPLE_ADD, resultMsg));
        }
    }

    @Override
    public void onFaild(String message) {
        endLoading();
        ToastUtils.error(message);
    }

    @Override
    public void onFinsh() {
        endLoading();
    }

    /**
     * 选择关系弹出框
     */
    public void showSelectCHDialog(List<String> data) {
        // The picker reports the chosen row as options1, which selects the matching relationship
        // string. The other two columns are not used.
        OptionsPickerView mPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                nickName = data.get(options1);
                tv_add_familypeople_ch.setText(nickName);
            }
        })
                .setCancelColor(ContextCompat.getColor(this, R.color.default_fontHintColor))
                .setSubmitColor(ContextCompat.getColor(this, R.color.default_green))
                .build();

        mPickerView.setPicker(data);
        // Preselects the middle row. Five entries start at index 2, four entries also at index 2,
        // and an empty list at 0.
        mPickerView.setSelectOptions(data.size() / 2);
        mPickerView.show();
    }

    /**
     * Because the subscription is sticky, an IDCard posted before registration is still delivered.
     * It runs on the main thread because it updates a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void selectIDCard(IDCard idCard) {
        this.zjlxName = idCard.value;
        this.zjlxId = idCard.key;
        tv_add_familypeople_zjlx.setText(this.zjlxName);
    }

    /**
     * Each tick shows the remaining seconds in the hint colour. Finishing restores the retry text,
     * the green style and the enabled state.
     */
    class ADTimeCount extends CountDownTimer {

        public ADTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Any exception from these view updates is ignored.
            try {
                tv_add_familypeople_get_code.setText("重新获取验证码");
                tv_add_familypeople_get_code.setTextColor(ContextCompat.getColor(mContext, R.color.default_green));
                tv_add_familypeople_get_code.setBackgroundResource(R.drawable.bg_label_click);
                tv_add_familypeople_get_code.setEnabled(true);
            } catch (Exception ex) {
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            try {
                tv_add_familypeople_get_code.setTextColor(ContextCompat.getColor(mContext, R.color.default_fontHintColor));
                tv_add_familypeople_get_code.setBackgroundResource(R.drawable.bg_label);
                // Integer division truncates, so 59500 ms remaining shows as 59s.
                tv_add_familypeople_get_code.setText(millisUntilFinished / 1000 + "s后重新获取");
            } catch (Exception ex) {

            }
        }
    }
}
