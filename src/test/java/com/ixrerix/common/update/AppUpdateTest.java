/*
 * Tests AppUpdate against the stub server's update record, which serverOffers rewrites before each
 * check. The first test starts MainActivity and waits for the update dialog. It checks the
 * dialog's texts and the Config fields the check sets, then taps commit and waits until the
 * download dialog closes. Finally it compares the saved file with UpdateApi.apk() and the last
 * progress text with 100%. The other two tests run the check from a plain activity through check()
 * and look at the listener reports and the cancel button.
 */
package com.ixrerix.common.update;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ixrerix.common.Config;
import com.ixrerix.common.R;
import com.ixrerix.healthy.yunnan.Await;
import com.ixrerix.healthy.yunnan.ServerTestCase;
import com.ixrerix.healthy.yunnan.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.UpdateApi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppUpdateTest extends ServerTestCase {

    /**
     * In these tests, versionCode 1 is reported as the latest version, while 2 and 3 bring up the
     * dialog.
     */
    private void serverOffers(int versionCode, String versionName, int forcedUpdate) {
        JSONObject update = server.db.getJSONObject("update");
        update.put("versionCode", versionCode);
        update.put("versionName", versionName);
        update.put("forcedUpdate", forcedUpdate);
    }

    /** Runs the check from a plain screen; returns what the listener was told, as it comes. */
    private List<Object> check() {
        // Reports arrive after check() returns, so callers poll this list through Await.until
        // instead of reading it at once.
        List<Object> reports = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUpdate.getInstance().checkAppUpdate(activity, new AppUpdateListener() {
            @Override
            public void updateListener(int flag) {
                reports.add(flag);
            }

            @Override
            public void isHaveAppUpdate(boolean haveUpdate, String versionName) {
                // Stored as text so one list can hold both kinds of report, for example "true
                // 2.0".
                reports.add(haveUpdate + " " + versionName);
            }
        });
        return reports;
    }

    @Test
    public void newerVersionFromTheLauncherShowsTheDialogAndDownloadsTheApk() throws Exception {
        serverOffers(2, "1.1", 0);
        // Cleared first, so the assertions below prove that the launcher's own check set these
        // fields.
        Config.HAVE_VERSION_APP = false;
        Config.VERSION_NAME = "";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The check runs off the main thread; Await.until keeps running the main looper until the
        // dialog shows.
        Await.until("the update dialog", () -> Await.dialogWith(R.id.tv_version_name) != null);
        Dialog dialog = Await.dialogWith(R.id.tv_version_name);
        assertTrue(Config.HAVE_VERSION_APP);
        assertEquals("1.1", Config.VERSION_NAME);
        assertEquals("V1.1", ((TextView) dialog.findViewById(R.id.tv_version_name)).getText().toString());
        assertEquals(server.db.getJSONObject("update").getString("updateMsg"),
                ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());
        // The dialog cannot be cancelled even when the update is not forced: only its buttons
        // close it.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        Dialog download = Await.dialogWith(R.id.mProgressBar);
        assertNotNull(download);
        List<String> shown = new ArrayList<>();
        ((TextView) download.findViewById(R.id.tv_progress_value)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Records every text the progress label receives, so the test can see the steps before
            // 100%.
            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        Await.until("the download", () -> !download.isShowing());

        File apk = new File(AppUpdate.getPath(activity) + "/download/", "jkcyn.apk");
        assertArrayEquals(UpdateApi.apk(), Files.readAllBytes(apk.toPath()));
        assertEquals(100, ((NumberProgressBar) download.findViewById(R.id.mProgressBar)).getProgress());
        assertEquals("100%", shown.get(shown.size() - 1));
        // More than two texts means intermediate values were shown, not just the start and the
        // end.
        assertTrue("the bar moves through steps: " + shown, shown.size() > 2);
    }

    @Test
    public void equalVersionReportsLatestAndShowsNothing() throws Exception {
        serverOffers(1, "1.0", 0);
        List<Object> reports = check();

        // Going by these tests, flag 1 means no update and 0 means an update was found; the test
        // waits for 1 and then confirms that 0 never came.
        Await.until("the answer", () -> reports.contains(1));
        assertEquals("false 1.0", reports.get(0));
        assertFalse(reports.contains(0));
        assertNull(Await.dialogWith(R.id.tv_version_name));
    }

    @Test
    public void forcedUpdateHidesCancel() throws Exception {
        serverOffers(3, "2.0", 1);
        List<Object> reports = check();

        Await.until("the update dialog", () -> Await.dialogWith(R.id.tv_version_name) != null);
        // The flag 0 is reported before the have-update report, and nothing else is reported.
        assertEquals("[0, true 2.0]", reports.toString());
        Dialog dialog = Await.dialogWith(R.id.tv_version_name);
        // A forced update leaves the user no way to dismiss the dialog: the cancel button is gone
        // and the dialog is not cancelable.
        assertEquals(View.GONE, dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
    }
}
