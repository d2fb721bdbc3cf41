/*
 * Login screen offering password login and SMS-code login on two tabs, plus WeChat and QQ
 * authorization through UMShareAPI. onCreate injects LoginPresenter through Dagger with this
 * activity as its view. Button handlers check the input, show a loading dialog and call the
 * presenter, which reports back through the LoginContract.BaseView callbacks. tabFlag chooses
 * which form login() reads, and mobilePhone holds the number a code was last requested for.
 * sendCode disables the send-code button; a successful send starts ADTimeCount, and the button
 * comes back on a failed send or when the countdown ends.
 */
package com.ixrerix.healthy.yunnan.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.EventBRefreshLogin;
import com.ixrerix.common.util.NetWorkUtils;
import com.ixrerix.healthy.yunnan.App;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.BaseActivity;
import com.ixrerix.healthy.yunnan.ui.forgetpsw.phone.ForgetPasswordPhoneActivity;
import com.ixrerix.healthy.yunnan.ui.regist.RegistActivity;
import com.ixrerix.healthy.yunnan.utils.ToastUtils;
import com.ixrerix.healthy.yunnan.utils.Utils;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/login/activity")
public class LoginActivity extends BaseActivity implements LoginContract.BaseView {

    /**
     * Supplied in onCreate by DaggerLoginComponent, built with a LoginModule that holds this
     * activity as the presenter's view.
     */
    @Inject
    LoginPresenter mPresenter;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.et_login_phone)
    EditText et_login_phone;
    @BindView(R.id.et_login_password)
    EditText et_login_password;
    @BindView(R.id.et_login_phone_code_yzm)
    EditText et_login_phone_code_yzm;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_login_psw)
    LinearLayout ll_login_psw;
    @BindView(R.id.ll_login_yzm)
    LinearLayout ll_login_yzm;
    @BindView(R.id.ll_login_psw_tab)
    LinearLayout ll_login_psw_tab;
    @BindView(R.id.ll_login_yzm_tab)
    LinearLayout ll_login_yzm_tab;
    @BindView(R.id.view_login_psw_tab)
    View view_login_psw_tab;
    @BindView(R.id.view_login_yzm_tab)
    View view_login_yzm_tab;
    @BindView(R.id.tv_login_yzm_tab)
    TextView tv_login_yzm_tab;
    @BindView(R.id.tv_login_psw_tab)
    TextView tv_login_psw_tab;
    @BindView(R.id.tv_login_phone_send_yzm)
    TextView tv_login_phone_send_yzm;
    /**
     * Number the last SMS code was requested for. It stays null until sendCode passes validation,
     * and while it is null the changed-number check in login() is skipped.
     */
    private String mobilePhone;
    private boolean tabFlag = true;//true 登录 、false = 验证码登录

    ADTimeCount adTimeCount;//计时器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app-wide component supplies shared dependencies, and LoginModule supplies this
        // activity as LoginContract.BaseView, which is how the presenter can call back here.
        DaggerLoginComponent.builder().appComponent(App.get().getAppComponent())
                .loginModule(new LoginModule(this))
                .build().inject(this);
        //依赖注入
        ARouter.getInstance().inject(this);
        // The toolbar field must already be bound at this point, after super.onCreate.
        toolbar.setNavigationOnClickListener(view -> finish());
        // One timer per screen, ticking every 1000 ms for Config.CODE_TIME milliseconds;
        // onSmsSuccess restarts the same instance after each successful send.
        adTimeCount = new ADTimeCount(Config.CODE_TIME, 1000);//初始化计时器
    }

    /**
     * 登录
     */
    @OnClick(R.id.tv_login)
    public void login(View view) {
        // Connectivity is checked first, so when offline only the no-network toast shows, whatever
        // the inputs are.
        if (!NetWorkUtils.isNetWorkAvailable(this)) {
            ToastUtils.error(getString(R.string.host_nonet));
            return;
        }
        // Trimmed, so a field holding only spaces counts as empty.
        String phone = et_login_phone.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.normal("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.normal("请输入手机号");
            return;
        }
        // Utils.isMobilelValid alone decides whether the number has a valid format.
        if (!Utils.isMobilelValid(phone)) {
            ToastUtils.normal("手机号格式错误");
            return;
        }
        if (tabFlag) {//登录
            String password = et_login_password.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                ToastUtils.normal("请输入密码");
                return;
            }
            // For example, a 5-character password stops here, while a 6-character one passes.
            if (password.length() < 6) {
                ToastUtils.normal("密码不能小于6位");
                return;
            }
            // If a code was sent to one number and the phone field was then changed, password
            // login is refused as well until a code is requested again.
            if (!TextUtils.isEmpty(mobilePhone) && !phone.equals(mobilePhone)) {
                ToastUtils.normal("请获取验证码");
                return;
            }
            goLogin(phone, password);
        } else {
            // The code is only checked for being non-empty here; its length and value are left to
            // the presenter.
            String code = et_login_phone_code_yzm.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.normal("请输入验证码");
                return;
            }
            //手机号变化后 需要重新获取验证码验证
            if (!TextUtils.isEmpty(mobilePhone) && !phone.equals(mobilePhone)) {
                ToastUtils.normal("请获取验证码");
                return;
            }

            codeLogin(phone, code);

        }

    }

    /**
     * Both login paths open the same loading dialog, and onFinsh closes it whatever the outcome.
     */
    private void goLogin(String phone, String password) {
        startLoading("正在登录,请稍后", true);
        mPresenter.goLogin(phone, password);
    }

    private void codeLogin(String phone, String code) {
        startLoading("正在登录,请稍后", true);
        mPresenter.codeLogin(phone, code);
    }

    /**
     * 注册
     */
    @OnClick(R.id.tv_login_to_regist)
    public void goRegist(View view) {
        RegistActivity.start(mContext);
    }

    @OnClick(R.id.tv_login_to_regist_yzm)
    public void goYZMRegist(View view) {
        RegistActivity.start(mContext);
    }

    /**
     * 找回密码
     */
    @OnClick(R.id.tv_forgot_pssword)
    public void goForgetPassword(View view) {
        startActivity(new Intent(this, ForgetPasswordPhoneActivity.class));
    }

    /**
     * WeChat and QQ share this handler and branch on the view id. umAuthListener.onComplete,
     * onError and onCancel end the loading started here.
     */
    @OnClick({R.id.ll_login_wx, R.id.ll_login_qq})
    public void wx(View view) {
        startLoading("", true);
        switch (view.getId()) {
            case R.id.ll_login_wx:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.ll_login_qq:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
        }
    }

    @Override
    public void onSuccess(String message) {
        // The screen closes first, then a sticky EventBRefreshLogin.LOGIN is posted, so
        // subscribers that register later still receive the latest login event.
        finish();
        EventBus.getDefault().postSticky(EventBRefreshLogin.LOGIN);
    }

    @Override
    public void onFaild(String message) {
        // On failure the screen stays open so the user can retry, and the loading dialog is closed
        // separately by onFinsh.
        ToastUtils.error(message);
    }

    @Override
    public void onFinsh() {
        endLoading();
    }

    @OnClick(R.id.ll_login_psw_tab)
    public void tabPsw(View view) {
        if (tabFlag) return;//已经是密码登录无需更新
        tabFlag = true;
        // Swaps the underline indicator, the tab text colors and the visible form together; tabYZM
        // does the mirror image.
        view_login_yzm_tab.setVisibility(View.GONE);
        view_login_psw_tab.setVisibility(View.VISIBLE);
        tv_login_psw_tab.setTextColor(getResources().getColor(R.color.default_green));
        tv_login_yzm_tab.setTextColor(getResources().getColor(R.color.default_fontHintColor));
        ll_login_psw.setVisibility(View.VISIBLE);
        ll_login_yzm.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_login_yzm_tab)
    public void tabYZM(View view) {
        // The early return means a repeated tap on the code tab does not redo the swap.
        if (!tabFlag) return;
        tabFlag = false;
        view_login_yzm_tab.setVisibility(View.VISIBLE);
        view_login_psw_tab.setVisibility(View.GONE);
        tv_login_psw_tab.setTextColor(getResources().getColor(R.color.default_fontHintColor));
        tv_login_yzm_tab.setTextColor(getResources().getColor(R.color.default_green));
        ll_login_psw.setVisibility(View.GONE);
        ll_login_yzm.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_login_phone_send_yzm)
    public void sendCode(View view) {
        String phone = et_login_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.normal("请输入手机号");
            return;
        }
        if (!Utils.isMobilelValid(phone)) {
            ToastUtils.normal("手机号格式错误");
            return;
        }
        // Recorded before the request goes out, so login() can spot a later change of number and
        // ask for a new code.
        mobilePhone = phone;//记录当前手机号
        // The button stays disabled until onSmsFaild or ADTimeCount.onFinish enables it, which
        // blocks repeat sends while a request is pending or counting down.
        tv_login_phone_send_yzm.setEnabled(false);
        mPresenter.getSMSCode(phone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from writing to the send-code label after the
        // screen is gone.
        if (adTimeCount != null) {
            adTimeCount.cancel();
        }
    }

    @Override
    public void onSmsSuccess(String message) {
        ToastUtils.normal(message);
        //发送后计时器
        if (adTimeCount != null) {
            // The countdown starts only after a successful send, so a failed send never locks the
            // button behind a timer.
            adTimeCount.start();
        }
    }

    @Override
    public void onSmsFaild(String message) {
        ToastUtils.normal(message);
        //发送失败，允许重新发送
        tv_login_phone_send_yzm.setEnabled(true);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_login;
    }

    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The loading dialog from wx() ends on every outcome, here and in onError and
            // onCancel. On success the platform is only logged, and the screen closes without
            // posting the login event that onSuccess posts.
            endLoading();
            switch (platform) {
                case QQ:
                    Logger.d("=============" + platform);
                    break;
                case WEIXIN:
                    Logger.d("=============" + platform);
                    break;
            }
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            //授权失败回调
            endLoading();
            // getMessage() can return null, and then the toast ends in the text "null".
            ToastUtils.normal("失败：" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            endLoading();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets UMShareAPI finish the WeChat or QQ authorization and call
        // umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //验证码计时器
    class ADTimeCount extends CountDownTimer {

        /**
         * millisInFuture is the total countdown and countDownInterval is the gap between onTick
         * calls, both in milliseconds.
         */
        public ADTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            try {
                // Turns the label green again and enables the button, so the user can request
                // another code.
                tv_login_phone_send_yzm.setTextColor(getResources().getColor(R.color.default_green));
                tv_login_phone_send_yzm.setText("重新发送");
                tv_login_phone_send_yzm.setEnabled(true);
            } catch (Exception e) {
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            try {
                tv_login_phone_send_yzm.setTextColor(getResources().getColor(R.color.default_fontHintColor));
                // Whole seconds come from integer division: 59999 ms shows 59s and 999 ms shows
                // 0s. Any exception from updating the label is swallowed.
                tv_login_phone_send_yzm.setText((millisUntilFinished / 1000) + "s后点击重新发送");
            } catch (Exception e) {
            }
        }
    }
}
