/*
 * Shows a form for adding one blood-sugar reading for a resident, prefilled with the date and time
 * taken from the serviceTime route extra. The user enters a concentration and picks its unit and a
 * measurement condition from two popup lists. A date picker and an hour-minute picker can change
 * the prefilled values. addRecord validates the inputs and hands them to the injected presenter,
 * which answers through onSuccess, onFaild or onFinsh. onCreate must run Dagger and ARouter
 * injection before reading serviceTime, because every prefilled value comes from that field.
 */
package com.ixrerix.healthy.yunnan.ui.test.xt.add;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixrerix.common.util.EventBusFlag;
import com.ixrerix.common.util.TimeUtils;
import com.ixrerix.healthy.yunnan.App;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.bean.TestRefreshModule;
import com.ixrerix.healthy.yunnan.ui.base.BaseActivity;
import com.ixrerix.healthy.yunnan.utils.ToastUtils;
import com.ixrerix.healthy.yunnan.view.SpinerPopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/test/xt/add/activity")
public class AddBloodSugarRecordActivity extends BaseActivity implements AddBloodSugarRecordContract.BaseView {


    /**
     * Filled from the "residentId" intent extra by the ARouter inject call in onCreate; passed
     * unchanged to the presenter and to the success event.
     */
    @Autowired(name = "residentId")
    String residentId;
    /**
     * Epoch milliseconds from the "serviceTime" extra; seeds the prefilled date and time and is
     * also the upper bound given to both pickers.
     */
    @Autowired(name = "serviceTime")
    long serviceTime;
    /**
     * Built on the first tap and reused afterwards, so reopening the picker shows the last chosen
     * value.
     */
    private TimePickerView datePickerView;
    /**
     * Measurement date in yyyy-MM-dd form, set from serviceTime in onCreate and replaced by the
     * date picker callback.
     */
    private String clrq;
    /**
     * Measurement time in HH:mm:ss form, although the label shows only HH:mm; addRecord joins it
     * to clrq with a space.
     */
    private String clsj;
    @Inject
    AddBloodSugarRecordPresenter mPresenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_add_bsr_nd)
    EditText et_add_bsr_nd;
    @BindView(R.id.tv_add_bsr_clsj)
    TextView tv_add_bsr_clsj;
    @BindView(R.id.tv_add_bsr_clrq)
    TextView tv_add_bsr_clrq;
    @BindView(R.id.rl_add_bsr_clrq)
    RelativeLayout rl_add_bsr_clrq;
    @BindView(R.id.rl_add_bsr_clsj)
    RelativeLayout rl_add_bsr_clsj;
    @BindView(R.id.tv_add_bsr_qywz)
    TextView tv_add_bsr_qywz;
    @BindView(R.id.rl_add_bsr_qywz)
    RelativeLayout rl_add_bsr_qywz;
    @BindView(R.id.iv_add_bsr_qywz)
    ImageView iv_add_bsr_qywz;

    @BindView(R.id.ll_add_bsr_nddw)
    LinearLayout ll_add_bsr_nddw;

    @BindView(R.id.rl_add_bsr_nd)
    RelativeLayout rl_add_bsr_nd;
    @BindView(R.id.iv_add_bsr_nddw)
    ImageView iv_add_bsr_nddw;
    @BindView(R.id.tv_add_bsr_nddw)
    TextView tv_add_bsr_nddw;


    /**
     * Text of the chosen measurement condition; stays null until the user picks one, and addRecord
     * refuses to submit while it is empty.
     */
    private String posName;
    /**
     * Index of the chosen condition in qywzs; only index 0 makes addRecord pass true as the last
     * presenter argument.
     */
    private int pos;
    private List<String> qywzs;
    private SpinerPopWindow<String> mSpinerPopWindow;
    private TimePickerView timePickerView;
    /**
     * Day of month of the measurement date, kept in step with clrq by onCreate and the date
     * picker, and sent in the success event.
     */
    int day;

    /**
     * Starts as the first nddw entry so the form has a unit before any pick; it decides which
     * upper limit addRecord applies.
     */
    private String ndName = "mmol/L";

    private List<String> nddw;
    private SpinerPopWindow<String> mSpinerPopWindowND;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_bloodsugar_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Supplies mPresenter, with this activity registered as the BaseView through
        // AddBloodSugarRecordModule.
        DaggerAddBloodSugarRecordComponent.builder()
                .appComponent(App.get().getAppComponent())
                .addBloodSugarRecordModule(new AddBloodSugarRecordModule(this))
                .build().inject(this);
        // Must run before serviceTime is read below; without it the dates would be formatted from
        // the default value 0.
        ARouter.getInstance().inject(this);

        toolbar.setNavigationOnClickListener(v -> finish());
        // The stored value keeps seconds while the label below shows only hours and minutes.
        clrq = TimeUtils.millis2String(serviceTime, new SimpleDateFormat("yyyy-MM-dd"));
        clsj = TimeUtils.millis2String(serviceTime, new SimpleDateFormat("HH:mm:ss"));
        tv_add_bsr_clrq.setText(clrq);
        String hhmm = TimeUtils.millis2String(serviceTime, new SimpleDateFormat("HH:mm"));
        tv_add_bsr_clsj.setText(hhmm);

        // day must match clrq, so it is taken from the same serviceTime.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(serviceTime);
        day = c.get(Calendar.DAY_OF_MONTH);

        // Order matters: pos 0, the first entry, is what addRecord turns into true.
        qywzs = new ArrayList<>();
        qywzs.add("空腹");
        qywzs.add("餐后两小时");

        nddw = new ArrayList<>();
        nddw.add("mmol/L");
        nddw.add("mg/dl");


        // Each popup closes itself from its item listener, and its dismiss listener turns the
        // matching arrow back down.
        mSpinerPopWindow = new SpinerPopWindow<>(this, qywzs, itemClickListener);
        mSpinerPopWindow.setOnDismissListener(dismissListener);

        mSpinerPopWindowND = new SpinerPopWindow<>(this, nddw, itemClickListenerND);
        mSpinerPopWindowND.setOnDismissListener(dismissListenerND);

        // 浓度最多保留一位小数
        et_add_bsr_nd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keeps at most one digit after the point by deleting the character two places past
            // it. For "5.67", dotIndex is 1, so delete(3, 4) leaves "5.6". The edit fires this again, so
            // a pasted "5.678" is trimmed one digit per pass.
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                int dotIndex = text.indexOf(".");
                if (dotIndex < 0) {
                    return;
                }
                int decimals = text.length() - dotIndex - 1;
                if (decimals > 1) {
                    s.delete(dotIndex + 2, dotIndex + 3);
                }
            }
        });

    }


    @OnClick(R.id.rl_add_bsr_clsj)
    public void addCLSJ(View view) {
        showAddCLSJ();
    }

    @OnClick(R.id.rl_add_bsr_clrq)
    public void addCLRQ(View view) {
        showAddCLRQ();

    }

    @OnClick(R.id.tv_add_bsr)
    public void addRecord(View view) {
        // Checks run in order and stop at the first failure with a toast: date, time,
        // concentration present, nonzero, within the unit's limit, then condition chosen. For "40"
        // in mmol/L it stops at the 35 limit, but the same "40" in mg/dl passes.
        String nd = et_add_bsr_nd.getText().toString().trim();

        if (TextUtils.isEmpty(clrq)) {
            ToastUtils.normal("请选择测量日期");
            return;
        }

        if (TextUtils.isEmpty(clsj)) {
            ToastUtils.normal("请选择测量时间");
            return;
        }

        // A lone "." is rejected here because Float.parseFloat would throw on it in the checks
        // below.
        if (TextUtils.isEmpty(nd) || ".".equals(nd)) {
            ToastUtils.normal("请填写浓度");
            return;
        }

        // Any spelling of zero, such as "0" or "0.0", parses to 0 and is rejected.
        if (Float.parseFloat(nd) == 0) {
            ToastUtils.normal("浓度不能为0");
            return;
        }

        // The limit follows the currently selected unit, not the unit in force when the number was
        // typed.
        if ("mmol/L".equals(ndName)) {
            if (Float.parseFloat(nd) > 35) {
                ToastUtils.normal("浓度不能大于35mmol/L");
                return;
            }
        }

        if ("mg/dl".equals(ndName)) {
            if (Float.parseFloat(nd) > 630) {
                ToastUtils.normal("浓度不能大于630mg/dl");
                return;
            }
        }

        if (TextUtils.isEmpty(posName)) {
            ToastUtils.normal("请选择测量条件");
            return;
        }

        // The loading overlay stays until onFaild or onFinsh calls endLoading.
        startLoading("正在添加...", false);

        // The time argument is clrq, a space, then clsj, giving yyyy-MM-dd HH:mm:ss.
        mPresenter.addBloodSugar(residentId, nd, ndName, clrq, clrq + " " + clsj, pos == 0);


    }


    @OnClick(R.id.rl_add_bsr_qywz)
    public void addQYWZ(View view) {
        // Matches the popup width to its row before showing it and turns the arrow up;
        // dismissListener turns it back down.
        mSpinerPopWindow.setWidth(rl_add_bsr_qywz.getWidth());
        mSpinerPopWindow.showAsDropDown(tv_add_bsr_qywz);
        setTextImage(R.drawable.spiner_up_icon);

    }


    @OnClick(R.id.ll_add_bsr_nddw)
    public void selectND(View view) {
        // Same pattern for the unit list, which is anchored under the whole concentration row.
        mSpinerPopWindowND.setWidth(rl_add_bsr_nd.getWidth());
        mSpinerPopWindowND.showAsDropDown(rl_add_bsr_nd);
        setNDTextImage(R.drawable.spiner_up_icon);
    }

    /**
     * 添加测量时间(时分)
     */
    private void showAddCLSJ() {
        // The picker is created once; later calls only show the existing instance.
        if (timePickerView == null) {
            Calendar c = Calendar.getInstance();
            // The same calendar is both the initial selection and the end of the allowed range.
            c.setTimeInMillis(serviceTime);

            timePickerView = new TimePickerBuilder(this, (date, v) -> {//时间选中回调
                // Only the hour and minute fields are shown, so clsj takes its time from the
                // picked date and ignores the date part.
                clsj = TimeUtils.date2String(date, new SimpleDateFormat("HH:mm:ss"));
                String hhmm = TimeUtils.date2String(date, new SimpleDateFormat("HH:mm"));
                tv_add_bsr_clsj.setText(hhmm);
            })
                    .setTitleText("选择时间")//标题文字
                    .setDate(c)//如果不设置的话，默认是系统时间
                    .setRangDate(null, c)//起始终止年月日设定
                    .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                        @Override
                        public void onTimeSelectChanged(Date date) {
                        }
                    })
                    .setType(new boolean[]{false, false, false, true, true, false})// 只显示时、分
                    .isDialog(true)//是否显示为对话框样式
                    .setCancelColor(ContextCompat.getColor(this, R.color.default_fontHintColor))
                    .setSubmitColor(ContextCompat.getColor(this, R.color.default_green))
                    .build();


            // When the picker is a dialog, its container is stretched full width at the bottom and
            // given a slide animation.
            Dialog mDialog = timePickerView.getDialog();
            if (mDialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;
                timePickerView.getDialogContainerLayout().setLayoutParams(params);

                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                }
            }
            timePickerView.show();
        } else {
            timePickerView.show();
        }

    }

    /**
     * 添加测量日期（年月日）
     */
    private void showAddCLRQ() {
        // Built once like the time picker; its allowed range also ends at serviceTime.
        if (datePickerView == null) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(serviceTime);

            datePickerView = new TimePickerBuilder(this, (date, v) -> {//时间选中回调
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // day is updated together with clrq so the success event reports the picked day
                // rather than the one from serviceTime.
                day = calendar.get(Calendar.DAY_OF_MONTH);
                clrq = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                tv_add_bsr_clrq.setText(clrq);
            })
                    .setTitleText("选择日期")//标题文字
                    .setDate(c)//如果不设置的话，默认是系统时间
                    .setRangDate(null, c)//起始终止年月日设定
                    .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                        @Override
                        public void onTimeSelectChanged(Date date) {
                        }
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})// 只显示年、月、日
                    .isDialog(true)//是否显示为对话框样式
                    .setCancelColor(ContextCompat.getColor(this, R.color.default_fontHintColor))
                    .setSubmitColor(ContextCompat.getColor(this, R.color.default_green))
                    .build();


            Dialog mDialog = datePickerView.getDialog();
            if (mDialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;
                datePickerView.getDialogContainerLayout().setLayoutParams(params);

                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                }
            }
            datePickerView.show();
        } else {
            datePickerView.show();
        }
    }


    /**
     * Stores both the text and the index, because addRecord checks the text and derives its last
     * argument from the index.
     */
    private AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) -> {
        mSpinerPopWindow.dismiss();
        posName = qywzs.get(position);
        pos = position;
        tv_add_bsr_qywz.setText(posName);
    };

    /**
     * Changing the unit leaves the typed number as it is and only changes which limit addRecord
     * checks.
     */
    private AdapterView.OnItemClickListener itemClickListenerND = (parent, view, position, id) -> {
        mSpinerPopWindowND.dismiss();
        ndName = nddw.get(position);
        tv_add_bsr_nddw.setText(ndName);
    };


    private void setNDTextImage(int resId) {
        iv_add_bsr_nddw.setBackgroundResource(resId);
    }

    private void setTextImage(int resId) {
        iv_add_bsr_qywz.setBackgroundResource(resId);
    }


    /**
     * Runs on every dismiss, whether from an item pick or from a touch outside, so the arrow
     * always resets.
     */
    private PopupWindow.OnDismissListener dismissListener = () -> setTextImage(R.drawable.spiner_down_icon);

    private PopupWindow.OnDismissListener dismissListenerND = () -> setNDTextImage(R.drawable.spiner_down_icon);


    /**
     * Finishes first, then posts a sticky event carrying the flag, resident id, message and day of
     * month, so a subscriber that registers afterwards still receives it.
     */
    @Override
    public void onSuccess(String msg) {
        ToastUtils.normal(msg);
        finish();
        EventBus.getDefault().postSticky(new TestRefreshModule(EventBusFlag.FLAG_TEST_XT_ADD_SUCCESS, residentId, msg, day));
    }

    /**
     * Clears the loading overlay and keeps the form filled so the user can submit again.
     */
    @Override
    public void onFaild(String msg) {
        endLoading();
        ToastUtils.error(msg);
    }

    /**
     * Called by the presenter to clear the loading overlay without closing the form.
     */
    @Override
    public void onFinsh() {
        endLoading();
    }
}
