/*
 * Drives the login screen under Robolectric against the stub server from the base class. The test
 * types into fields and taps views by resource id, then checks the Config globals, shared
 * preferences, the sticky login event and toasts. open() must run first, because type, click and
 * text all read the activity field it sets. click() calls the base class's idle() after each tap,
 * so work posted by the tap runs before the asserts. The code-login test gets the SMS code by
 * capturing System.out around the send tap.
 */
package com.ixrerix.healthy.yunnan.ui.login;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrerix.common.AppParams;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.EventBRefreshLogin;
import com.ixrerix.healthy.yunnan.App;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ServerTestCase;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends ServerTestCase {

    private LoginActivity activity;

    @After
    public void clearStickyLogin() {
        // Sticky events stay on the default bus from one test to the next. Without this, the LOGIN
        // event posted by a successful login would still be there when a later test calls
        // getStickyEvent.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private void open() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist for findViewById.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        // performClick runs the view's handler at once; the idle() that follows lets work posted
        // by the handler run before the caller asserts.
        activity.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void rightPasswordLogsInAndKeepsSession() {
        open();
        type(R.id.et_login_phone, "13800000001");
        type(R.id.et_login_password, "123456");
        click(R.id.tv_login);

        assertTrue(Config.isLogin);
        // The server's session map must tie the issued token to user id 1, which is the account
        // behind 13800000001.
        assertEquals(Long.valueOf(1), server.sessions.get(Config.token));
        assertEquals("云南用户", Config.nickName);
        assertEquals("13800000001", Config.mobile);
        // Login state must also be written to shared preferences, with the token under
        // AppParams.token and isLogin as the string "true", besides being held in Config.
        assertEquals(Config.token, App.get().getAppComponent().provideSharePreference().getString(AppParams.token, ""));
        assertEquals("true", App.get().getAppComponent().provideSharePreference().getString(AppParams.isLogin, ""));
        // The LOGIN value is posted as a sticky event, so screens that subscribe later still
        // receive it.
        assertEquals(EventBRefreshLogin.LOGIN, EventBus.getDefault().getStickyEvent(EventBRefreshLogin.class));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        open();
        type(R.id.et_login_phone, "13800000001");
        type(R.id.et_login_password, "654321");
        click(R.id.tv_login);

        // The toast must carry the server's error text for a wrong password, and the screen stays
        // open.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(Config.isLogin);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void inputIsCheckedBeforeAnyRequest() {
        open();
        // Each input check fires with no request made: first an empty phone number, then a
        // seven-digit one, then a five-character password.
        click(R.id.tv_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_login_phone, "1380000");
        click(R.id.tv_login);
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        type(R.id.et_login_phone, "13800000001");
        type(R.id.et_login_password, "12345");
        click(R.id.tv_login);
        assertEquals("密码不能小于6位", ShadowToast.getTextOfLatestToast());

        // A code asked for one number, then the password tab with another number.
        click(R.id.ll_login_yzm_tab);
        click(R.id.tv_login_phone_send_yzm);
        click(R.id.ll_login_psw_tab);
        type(R.id.et_login_phone, "13900000002");
        type(R.id.et_login_password, "123456");
        click(R.id.tv_login);
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());
        // The empty session map proves that none of the attempts in this test logged anyone in.
        assertTrue(server.sessions.isEmpty());
    }

    @Test
    public void codeLoginWithTheCodeTheServerSent() {
        open();
        // The password pane shows at first and the code pane is hidden; tapping the code tab swaps
        // them.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_login_psw).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_login_yzm).getVisibility());
        click(R.id.ll_login_yzm_tab);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_login_psw).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_login_yzm).getVisibility());

        type(R.id.et_login_phone, "13800000001");
        String code = sendCodeAndReadConsole();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The send button is disabled as soon as the code is sent. After one simulated second its
        // label reads 59, so the countdown starts at 60.
        assertFalse(activity.findViewById(R.id.tv_login_phone_send_yzm).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s后点击重新发送", text(R.id.tv_login_phone_send_yzm));

        // Chooses a six-digit value that cannot equal the real code: if the code happens to be
        // 000000, 111111 is typed instead.
        type(R.id.et_login_phone_code_yzm, code.equals("000000") ? "111111" : "000000");
        click(R.id.tv_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(Config.isLogin);
        // Sixty more simulated seconds end the countdown, which re-enables the button and resets
        // its label. The real code is still accepted after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", text(R.id.tv_login_phone_send_yzm));
        assertTrue(activity.findViewById(R.id.tv_login_phone_send_yzm).isEnabled());

        type(R.id.et_login_phone_code_yzm, code);
        click(R.id.tv_login);
        assertTrue(Config.isLogin);
        assertEquals(Long.valueOf(1), server.sessions.get(Config.token));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void weChatSignInReportsThePlatformUnavailable() {
        open();
        click(R.id.ll_login_wx);
        // Only the failure prefix is checked. The latest dialog must be dismissed, and the screen
        // must not finish.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("失败："));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    /** Taps "send code" and reads the code off the server's console, as a tester would. */
    private String sendCodeAndReadConsole() {
        // System.out is swapped for an in-memory stream only around the tap and restored in
        // finally, so a failing click cannot leave the console redirected.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            click(R.id.tv_login_phone_send_yzm);
        } finally {
            System.setOut(console);
        }
        // The pattern needs exactly six digits after the phone number. The assert message is the
        // whole captured output, so a failure shows what was printed.
        Matcher code = Pattern.compile("SMS code for 13800000001: (\\d{6})").matcher(printed.toString());
        assertTrue(printed.toString(), code.find());
        return code.group(1);
    }
}
