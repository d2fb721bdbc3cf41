/*
 * Opens the add-family-member screen as a logged-in first bind, fills the form the way a user
 * would and checks what reaches the stub server. fillForm picks the certificate type and relation
 * from their dialogs and requests an SMS code, reading it from the stub database. pickPortrait
 * then feeds Album's callback a generated photo and waits until the compressed upload shows. The
 * first test binds and checks the stored member, the downsized portrait, the saved resident id and
 * the posted event; the second checks three refusals in turn on one form.
 */
package com.ixrerix.healthy.yunnan.ui.home.jtys.change.add;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.ixrerix.healthy.yunnan.Await;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ServerTestCase;
import com.ixrerix.healthy.yunnan.Views;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.greenrobot.eventbus.EventBus;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE) // real JPEG decoding and encoding for the portrait
public class AddFamilyPeopleActivityTest extends ServerTestCase {

    /**
     * The valid number; the refusal test first binds with a number that differs from it only in
     * the last character.
     */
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
        // Registered before the activity is built, so no event posted while it runs is missed.
        EventBus.getDefault().register(this);
        // Opened as a first bind, the case in which the first test expects the resident id to be
        // saved.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFamilyPeopleActivity.class)
                .putExtra("isFirstBind", true);
        activity = Robolectric.buildActivity(AddFamilyPeopleActivity.class, intent).setup().get();
    }

    @After
    public void cleanUp() {
        // EventBus sticky events and Config.residentId are static state that would otherwise leak
        // into the next test.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
        Config.residentId = null;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling after each tap delivers any request result posted to the main looper before the
        // next step.
        idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The portrait as a user picks it: the upload tap starts Album, whose picker can't run here,
     * so its answer (a camera-sized photo, made here) is handed to the callback Album keeps; Luban
     * then compresses it and the presenter uploads it. Returns the photo's size in bytes.
     */
    private long pickPortrait() throws Exception {
        // With storage and camera permissions granted, the upload tap goes straight to Album's
        // screen.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(R.id.ll_add_familypeople_upload);
        assertEquals(AlbumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        int width = 2000;
        int height = 1500;
        // A 2000 by 1500 image of 3,000,000 opaque random colours from a fixed seed, so every run
        // makes the same photo, and a large one as JPEG because noise compresses poorly.
        int[] pixels = new int[width * height];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        }
        File photo = File.createTempFile("photo", ".jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AlbumFile picked = new AlbumFile();
        picked.setPath(photo.getPath());
        // Album keeps its result callback in a static field; calling it with this one file
        // delivers the pick the way the picker would.
        AlbumActivity.sResult.onAction(new ArrayList<>(Collections.singletonList(picked)));
        View images = activity.findViewById(R.id.ll_add_familypeople_images);
        // The failure toast also ends the wait, so a failed compression is reported by the
        // assertion below instead of leaving the test waiting for the images.
        Await.until("the portrait's compression and upload", () -> images.getVisibility() == View.VISIBLE
                || "初始化图片失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, images.getVisibility());
        return photo.length();
    }

    /** The form as a user fills it; returns the portrait photo's size in bytes. */
    private long fillForm(String idCard) throws Exception {
        click(R.id.ll_add_familypeople_zjlx);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        type(R.id.et_add_familypeople_zjhm, idCard);
        type(R.id.et_add_familypeople_mobile, MOBILE);
        click(R.id.tv_add_familypeople_get_code);
        // The stub server stores the code it sent under the mobile number, so the test types
        // exactly that code.
        type(R.id.et_add_familypeople_code, server.db.getJSONObject("familySmsCodes").getString(MOBILE));
        click(R.id.tv_add_familypeople_ch);
        // Confirms the relation picker; the first test expects it to show 儿子 afterwards.
        assertTrue(Views.clickText(activity.getWindow().getDecorView(), "确定"));
        return pickPortrait();
    }

    @Test
    public void completeFormBindsAndAFirstBindStoresTheResidentId() throws Exception {
        long photoSize = fillForm(ID_CARD);
        assertEquals("居民身份证", text(R.id.tv_add_familypeople_zjlx));
        assertEquals("儿子", text(R.id.tv_add_familypeople_ch));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_add_familypeople_images).getVisibility());

        click(R.id.tv_add_familypeople_bind);

        // The bind must store exactly one member with the typed number and relation.
        JSONArray families = server.db.getJSONArray("families");
        assertEquals(1, families.size());
        JSONObject member = families.getJSONObject(0);
        assertEquals(ID_CARD, member.getString("idCard"));
        assertEquals("儿子", member.getString("markName"));
        // The server holds Luban's JPEG: sampled down to half the photo's size.
        byte[] portrait;
        try (InputStream in = new URL(member.getString("headPortrait")).openStream()) {
            portrait = in.readAllBytes();
        }
        Bitmap uploaded = BitmapFactory.decodeByteArray(portrait, 0, portrait.length);
        // Halving each side of 2000 by 1500 gives the asserted 1000 by 750.
        assertEquals(1000, uploaded.getWidth());
        assertEquals(750, uploaded.getHeight());
        assertTrue(portrait.length < photoSize);
        String residentId = member.getString("residentId");
        // A first bind is expected to finish the screen, store the new resident id in Config and
        // in preferences, and post an event with flag 1006.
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
        // Picks a code certain to differ from the real one: 000001 if the real one is 000000,
        // otherwise 000000.
        type(R.id.et_add_familypeople_code, code.equals("000000") ? "000001" : "000000");
        click(R.id.tv_add_familypeople_bind);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // The number already in the stub database's families is refused, even though the code is
        // right again.
        type(R.id.et_add_familypeople_zjhm, "530102199001011231");
        type(R.id.et_add_familypeople_code, code);
        click(R.id.tv_add_familypeople_bind);
        assertEquals("该证件号码已绑定", ShadowToast.getTextOfLatestToast());
        // No refusal added a member: only the pre-bound one remains, and the screen stays open.
        assertEquals(1, server.db.getJSONArray("families").size());
        assertFalse(activity.isFinishing());
    }
}
