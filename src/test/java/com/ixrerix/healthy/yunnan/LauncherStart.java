/*
 * Starts the stub server on the stub.port property (default 0), points the API URL and NetModule's
 * hosts at it, and optionally rewrites the offered update. It then launches whatever activity the
 * manifest names as the launcher. It waits for the update check and the current channel's rows,
 * then prints the tabs, with the selected one in brackets, and each row's texts. If an update
 * dialog shows, it goes through the dialog and the download. Finally it draws the window into a
 * PNG.
 */
package com.ixrerix.healthy.yunnan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixrerix.common.Config;
import com.ixrerix.common.net.NetModule;
import com.ixrerix.common.update.AppUpdate;
import com.ixrerix.healthy.yunnan.adapter.TabFragmentPagerAdaoter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The start example, not a test (surefire's default run skips it): the stub server, then the app
 * from its manifest, printing what the launcher shows and saving target/launcher.png.
 * mvn -q -B test -Dtest=LauncherStart [-Dstub.port=8080] [-Dupdate.versionCode=2 -Dupdate.versionName=1.1]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStart {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer().start(Integer.getInteger("stub.port", 0));
        // Set in BeforeClass, before the test method starts the app.
        System.setProperty("yunnan.api.url", server.url());
        JSONObject update = server.db.getJSONObject("update");
        // Each update field keeps the server's own value unless the matching property is given;
        // versionCode 2 with name 1.1 makes the dialog appear, as in AppUpdateTest.
        update.put("versionCode", Integer.getInteger("update.versionCode", update.getIntValue("versionCode")));
        update.put("versionName", System.getProperty("update.versionName", update.getString("versionName")));
        System.out.println("Stub API server at " + server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        NetModule.testUrl = server.url();
        NetModule.wxHost = server.url();
        // Emptied so the wait below ends only once the update check has stored the server's
        // version name.
        Config.VERSION_NAME = "";
        System.out.println("App: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Builds the activity from the class named in the launch intent, so the run follows the
        // manifest instead of a fixed class.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Launcher: " + activity.getClass().getName());

        Await.until("the update check", () -> !Config.VERSION_NAME.isEmpty());
        TabLayout tabs = activity.findViewById(R.id.tl_main_tab);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            String title = String.valueOf(tabs.getTabAt(i).getText());
            // The selected tab is marked with brackets: tabs A and B with A selected print [A] |
            // B.
            titles.add(i == tabs.getSelectedTabPosition() ? "[" + title + "]" : title);
        }
        System.out.println("Tabs: " + String.join(" | ", titles));

        ViewPager pager = activity.findViewById(R.id.mViewPager);
        // Takes the RecyclerView from the view of the fragment that the pager currently shows.
        RecyclerView list = ((TabFragmentPagerAdaoter) pager.getAdapter()).getItem(pager.getCurrentItem())
                .getView().findViewById(R.id.recyclerView);
        // Rows come from the stub server off the main thread, so the main looper keeps running
        // until the list has children.
        Await.until("the channel's rows", () -> list.getChildCount() > 0);
        System.out.println("Rows of " + pager.getAdapter().getPageTitle(pager.getCurrentItem()) + ":");
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + String.join(" | ", texts(list.getChildAt(i), new ArrayList<>())));
        }

        // No dialog means the check found no newer version; VERSION_NAME then holds the server's
        // name.
        Dialog update = Await.dialogWith(R.id.tv_version_name);
        if (update == null) {
            System.out.println("Update check: latest version (server has " + Config.VERSION_NAME + ")");
        } else {
            List<String> shown = texts(update.getWindow().getDecorView(), new ArrayList<>());
            // Newlines inside the texts are replaced so the dialog prints on one line.
            System.out.println("Update dialog: " + String.join(" | ", shown).replace("\n", " "));
            update.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
            Dialog download = Await.dialogWith(R.id.mProgressBar);
            // Waits until the download dialog closes, which happens when the download is finished.
            Await.until("the download", () -> !download.isShowing());
            TextView progress = download.findViewById(R.id.tv_progress_value);
            File apk = new File(AppUpdate.getPath(activity) + "/download/", "jkcyn.apk");
            System.out.println("Downloaded " + progress.getText() + ": " + apk + " (" + apk.length() + " bytes)");
        }

        File png = new File(System.getProperty("launcher.png", "target/launcher.png"));
        // Drawing needs native graphics. Any Throwable, including an Error, is caught and only
        // prints a note, so the run still ends normally.
        try {
            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // Creates the parent folder, target by default, if it is missing.
            png.getAbsoluteFile().getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + png.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("No PNG: drawing failed here (" + e + ")");
        }
    }

    /** The texts of the visible TextViews under view, in layout order. */
    private static List<String> texts(View view, List<String> into) {
        // A view that is not visible hides everything it holds, so its whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return into;
        }
        // A non-empty TextView adds its text and ends the descent there; an empty one adds
        // nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
