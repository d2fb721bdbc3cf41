/*
 * Robolectric tests for the screen where a blood sugar reading is entered by hand, run against the
 * test server. logInAndOpen signs in user 1 and opens the activity for resident "1" with a fixed
 * serviceTime in millis. choose picks an option from a row's popup list, submit types a
 * concentration, taps submit and returns the latest toast, and hostRecords attaches the resident's
 * record list in a bare FragmentActivity so a test can watch it reload after a submit. Tests cover
 * the saved record, paging retry in the record list, the order of submit checks and the initial
 * picker values.
 */
package com.ixrerix.healthy.yunnan.ui.test.xt.add;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrerix.common.Config;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ServerTestCase;
import com.ixrerix.healthy.yunnan.ui.test.record.TestRecordFragment;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddBloodSugarRecordActivityTest extends ServerTestCase {

    private AddBloodSugarRecordActivity activity;

    @Before
    public void logInAndOpen() throws Exception {
        // ButterKnife's click debounce is static and re-armed by a posted runnable, which a test
        // that ended without idling leaves unrun.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Registers token-1 for user 1 and marks the app logged in, so the save request is
        // accepted as that user.
        server.sessions.put("token-1", 1L);
        Config.token = "token-1";
        Config.isLogin = true;
        // Parsed in the default time zone, so the record's measuredAt comes back as the same local
        // text.
        long serviceTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse("2019-05-20 09:30:00").getTime();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBloodSugarRecordActivity.class)
                .putExtra("residentId", "1").putExtra("serviceTime", serviceTime);
        activity = Robolectric.buildActivity(AddBloodSugarRecordActivity.class, intent).setup().get();
    }

    @After
    public void dropStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    private void choose(int row, int position) {
        // Taps a row to open its popup and clicks the item at position in that popup's list; only
        // the most recent popup window is used, so the row must open one.
        activity.findViewById(row).performClick();
        idle();
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A null view is passed and the item id is taken to equal the position.
        list.performItemClick(null, position, position);
    }

    /**
     * Returns the latest toast's text, which is an earlier toast if this submit showed none.
     */
    private String submit(String concentration) {
        ((EditText) activity.findViewById(R.id.et_add_bsr_nd)).setText(concentration);
        activity.findViewById(R.id.tv_add_bsr).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(RecyclerView list, int position, int id) {
        // The holder at position must already be laid out, or findViewHolderForAdapterPosition
        // returns null.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Resident 1's record list, as the health-record tab holds it; page 1 is fetched already. */
    private static TestRecordFragment hostRecords() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TestRecordFragment fragment = new TestRecordFragment();
        Bundle args = new Bundle();
        args.putString("id", "1");
        fragment.setArguments(args);
        // commitNow attaches the fragment at once, so its view exists when the caller reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void recordReachesTheServerAndTheResidentsList() {
        // The list is opened before submitting so its reload on the refresh event can be checked.
        TestRecordFragment fragment = hostRecords();
        idle();
        RecyclerView records = (RecyclerView) fragment.getView();
        assertEquals("血糖 5.8 mmol/L", text(records, 0, R.id.tv_test_record_value));

        // Choosing the first condition option is what makes the uploaded record's limosis true.
        choose(R.id.rl_add_bsr_qywz, 0);
        assertEquals("成功", submit("6.5"));

        assertTrue(activity.isFinishing());
        // The server starts with two test records, so the new one is at index 2.
        JSONObject saved = server.db.getJSONArray("testRecords").getJSONObject(2);
        assertEquals("1", saved.getString("residentId"));
        assertEquals("2019-05-20 09:30:00", saved.getString("measuredAt"));
        assertEquals("mmol/L", saved.getString("bloodSugarUnit"));
        assertTrue(saved.getBooleanValue("limosis"));
        // The list reloaded on the refresh event: the new record on top.
        assertEquals("血糖 6.5 mmol/L", text(records, 0, R.id.tv_test_record_value));
        assertEquals("2019-05-20 09:30", text(records, 0, R.id.tv_test_record_time));
        assertEquals("血糖 5.8 mmol/L", text(records, 1, R.id.tv_test_record_value));
    }

    @Test
    public void recordListAsksAgainForAPageThatFailed() throws Exception {
        // The old page size is restored in the finally block even if an assertion fails.
        int pageSize = Config.pageSize;
        Config.pageSize = 1;
        try {
            // The port is kept so the server can be restarted at the same address the app uses.
            int port = server.port();
            TestRecordFragment fragment = hostRecords();
            // With one record per page, the first page holds one record; stopping the server makes
            // the next page fail, so position 1 is the footer showing the retry text.
            server.stop();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            RecyclerView records = (RecyclerView) fragment.getView();
            TextView footer = (TextView) records.findViewHolderForAdapterPosition(1).itemView;
            assertEquals("加载失败，请点我重试", footer.getText().toString());

            // Once the server is back, tapping the footer asks for the failed page again, and the
            // list grows to two records.
            server.start(port);
            footer.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(2, ((BaseQuickAdapter<?, ?>) records.getAdapter()).getData().size());
        } finally {
            Config.pageSize = pageSize;
        }
    }

    @Test
    public void submitChecksStopAtTheFirstFailure() {
        // Each field is set back to a valid value before the next check, which shows the checks
        // run in a fixed order and stop at the first failure; clrq and clsj are set through
        // reflection.
        ReflectionHelpers.setField(activity, "clrq", null);
        assertEquals("请选择测量日期", submit("6"));
        ReflectionHelpers.setField(activity, "clrq", "2019-05-20");
        ReflectionHelpers.setField(activity, "clsj", null);
        assertEquals("请选择测量时间", submit("6"));
        ReflectionHelpers.setField(activity, "clsj", "09:30:00");
        // Both an empty field and a lone decimal point count as no concentration.
        assertEquals("请填写浓度", submit(""));
        assertEquals("请填写浓度", submit("."));
        assertEquals("浓度不能为0", submit("0"));
        // The upper limit depends on the unit: 35.1 fails in mmol/L, and after choosing the second
        // unit 630.5 fails in mg/dl.
        assertEquals("浓度不能大于35mmol/L", submit("35.1"));
        choose(R.id.ll_add_bsr_nddw, 1);
        assertEquals("mg/dl", ((TextView) activity.findViewById(R.id.tv_add_bsr_nddw)).getText().toString());
        assertEquals("浓度不能大于630mg/dl", submit("630.5"));
        // 108 passes every concentration check, so the only failure left is the missing condition.
        assertEquals("请选择测量条件", submit("108"));

        // No failed submit added a record; the table still holds its two starting rows.
        assertEquals(2, server.db.getJSONArray("testRecords").size());
    }

    /** What the selected row of each wheel (its input field) under root shows, each followed by a space. */
    private static String selectedRows(View root) {
        // Depth-first walk: each EditText contributes its text plus a space and other groups
        // contribute their children's, so the result follows the wheels' left-to-right child
        // order.
        if (root instanceof EditText) {
            return ((EditText) root).getText() + " ";
        }
        StringBuilder rows = new StringBuilder();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                rows.append(selectedRows(((ViewGroup) root).getChildAt(i)));
            }
        }
        return rows.toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the wheels' real NumberPicker text, as drawn
    public void firstTapOpensThePickersShowingTheSelectedValuesWithLabels() {
        // The first tap on each row opens its picker already set to the date or time taken from
        // serviceTime, each wheel shown with its unit label.
        activity.findViewById(R.id.rl_add_bsr_clrq).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker != null && picker.isShowing());
        assertEquals("2019年 05月 20日 ", selectedRows(picker.getWindow().getDecorView()));

        activity.findViewById(R.id.rl_add_bsr_clsj).performClick();
        idle();
        picker = ShadowDialog.getLatestDialog();
        assertEquals("09时 30分 ", selectedRows(picker.getWindow().getDecorView()));
    }
}
