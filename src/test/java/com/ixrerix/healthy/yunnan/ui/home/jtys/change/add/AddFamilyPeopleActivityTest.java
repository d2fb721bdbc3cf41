package com.ixrerix.healthy.yunnan.ui.home.jtys.change.add;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrerix.common.AppParams;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.EventBusBean;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ServerTestCase;
import com.ixrerix.healthy.yunnan.Views;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddFamilyPeopleActivityTest extends ServerTestCase {

    private static final String ID_CARD = "11010519491231002X";
    private static final String MOBILE = "13900000002";

    private AddFamilyPeopleActivity activity;
    private final List<EventBusBean> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBusBean event) {
        events.add(event);
    }

    @Before
    public void logInAndOpen() {
        server.sessions.put("token-1", 1L);
        Config.token = "token-1";
        Config.isLogin = true;
        EventBus.getDefault().register(this);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFamilyPeopleActivity.class)
                .putExtra("isFirstBind", true);
        activity = Robolectric.buildActivity(AddFamilyPeopleActivity.class, intent).setup().get();
    }

    @After
    public void cleanUp() {
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
        Config.residentId = null;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The form as a user fills it; the portrait goes through the presenter, as Album can't run here. */
    private void fillForm(String idCard) throws Exception {
        click(R.id.ll_add_familypeople_zjlx);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        type(R.id.et_add_familypeople_zjhm, idCard);
        type(R.id.et_add_familypeople_mobile, MOBILE);
        click(R.id.tv_add_familypeople_get_code);
        type(R.id.et_add_familypeople_code, server.db.getJSONObject("familySmsCodes").getString(MOBILE));
        click(R.id.tv_add_familypeople_ch);
        assertTrue(Views.clickText(activity.getWindow().getDecorView(), "确定"));
        File portrait = File.createTempFile("portrait", ".jpg");
        Files.write(portrait.toPath(), new byte[]{1, 2, 3});
        activity.mPresenter.uploadPictures(portrait, "portrait");
        idle();
    }

    @Test
    public void completeFormBindsAndAFirstBindStoresTheResidentId() throws Exception {
        fillForm(ID_CARD);
        assertEquals("居民身份证", text(R.id.tv_add_familypeople_zjlx));
        assertEquals("儿子", text(R.id.tv_add_familypeople_ch));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_add_familypeople_images).getVisibility());

        click(R.id.tv_add_familypeople_bind);

        JSONArray families = server.db.getJSONArray("families");
        assertEquals(1, families.size());
        JSONObject member = families.getJSONObject(0);
        assertEquals(ID_CARD, member.getString("idCard"));
        assertEquals("儿子", member.getString("markName"));
        assertTrue(member.getString("headPortrait").contains("file/get"));
        String residentId = member.getString("residentId");
        assertTrue(activity.isFinishing());
        assertEquals(residentId, Config.residentId);
        assertEquals(residentId, PerferencesUtil.getinstance(activity).getString(AppParams.residentId, null));
        assertEquals(1006, events.get(0).flag);
    }

    @Test
    public void invalidNumberWrongCodeAndBoundNumberAreRefused() throws Exception {
        JSONObject bound = new JSONObject();
        bound.put("idCard", "530102199001011231");
        server.db.getJSONArray("families").add(bound);
        fillForm("110105194912310021");

        click(R.id.tv_add_familypeople_bind);
        assertEquals("证件号码不合法", ShadowToast.getTextOfLatestToast());

        type(R.id.et_add_familypeople_zjhm, ID_CARD);
        String code = text(R.id.et_add_familypeople_code);
        type(R.id.et_add_familypeople_code, code.equals("000000") ? "000001" : "000000");
        click(R.id.tv_add_familypeople_bind);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        type(R.id.et_add_familypeople_zjhm, "530102199001011231");
        type(R.id.et_add_familypeople_code, code);
        click(R.id.tv_add_familypeople_bind);
        assertEquals("该证件号码已绑定", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.db.getJSONArray("families").size());
        assertFalse(activity.isFinishing());
    }
}
