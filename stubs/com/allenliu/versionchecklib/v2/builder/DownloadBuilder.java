// Stand-in for the CheckVersionLib library (not served by Maven Central): only the members this app calls.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs the mission: the version request on a background thread, the listener on the main thread,
 * then the version dialog, and on its commit button the APK download with the downloading dialog.
 */
public class DownloadBuilder {

    private static final String TAG = "AllenVersionChecker";
    private static final String ID_COMMIT = "versionchecklib_version_dialog_commit";
    private static final String ID_CANCEL = "versionchecklib_version_dialog_cancel";
    private static final String DEFAULT_FILE_NAME = "app.apk";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RequestVersionBuilder requestVersionBuilder;
    private final RequestVersionListener requestVersionListener;
    private CustomVersionDialogListener customVersionDialogListener;
    private CustomDownloadingDialogListener customDownloadingDialogListener;
    private String downloadAPKPath;

    DownloadBuilder(RequestVersionBuilder requestVersionBuilder, RequestVersionListener requestVersionListener) {
        this.requestVersionBuilder = requestVersionBuilder;
        this.requestVersionListener = requestVersionListener;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener customVersionDialogListener) {
        this.customVersionDialogListener = customVersionDialogListener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener customDownloadingDialogListener) {
        this.customDownloadingDialogListener = customDownloadingDialogListener;
        return this;
    }

    /**
     * Folder the APK is saved in; it is made if missing.
     */
    public DownloadBuilder setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
        return this;
    }

    public void executeMission(Context context) {
        new Thread(() -> requestVersion(context), "version-check").start();
    }

    private void requestVersion(Context context) {
        final String body;
        try (Response response = CLIENT.newCall(requestVersionBuilder.buildRequest()).execute()) {
            if (!response.isSuccessful()) {
                final String message = "HTTP " + response.code() + " " + response.message();
                mainHandler.post(() -> requestVersionListener.onRequestVersionFailure(message));
                return;
            }
            ResponseBody responseBody = response.body();
            body = responseBody == null ? "" : responseBody.string();
        } catch (IOException | RuntimeException e) {
            final String message = e.getMessage() != null ? e.getMessage() : e.toString();
            mainHandler.post(() -> requestVersionListener.onRequestVersionFailure(message));
            return;
        }
        mainHandler.post(() -> {
            UIData uiData = requestVersionListener.onRequestVersionSuccess(body);
            // A null answer means there is no update, so no dialog opens.
            if (uiData != null) {
                showVersionDialog(context, uiData);
            }
        });
    }

    private void showVersionDialog(Context context, UIData uiData) {
        if (customVersionDialogListener == null || isGone(context)) {
            Log.w(TAG, "no version dialog can be shown");
            return;
        }
        final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
        View commit = findView(context, dialog, ID_COMMIT);
        if (commit != null) {
            commit.setOnClickListener(v -> {
                dialog.dismiss();
                download(context, uiData);
            });
        }
        View cancel = findView(context, dialog, ID_CANCEL);
        if (cancel != null) {
            cancel.setOnClickListener(v -> dialog.dismiss());
        }
        dialog.show();
    }

    /**
     * Looked up by name so that the ids only need to exist in the app's resources.
     */
    private static View findView(Context context, Dialog dialog, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private static boolean isGone(Context context) {
        return context instanceof Activity && ((Activity) context).isFinishing();
    }

    private void download(Context context, UIData uiData) {
        final Dialog dialog = customDownloadingDialogListener == null || isGone(context)
                ? null : customDownloadingDialogListener.getCustomDownloadingDialog(context, 0, uiData);
        if (dialog != null) {
            dialog.show();
        }
        final String folder = downloadAPKPath != null ? downloadAPKPath : context.getFilesDir().getAbsolutePath();
        new Thread(() -> {
            File file = null;
            try {
                HttpUrl url = HttpUrl.get(uiData.getDownloadUrl());
                file = new File(folder, fileName(url));
                save(url, file, progress -> mainHandler.post(() -> {
                    if (dialog != null) {
                        customDownloadingDialogListener.updateUI(dialog, progress, uiData);
                    }
                }));
                Log.i(TAG, "downloaded " + file.getAbsolutePath());
                mainHandler.post(() -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "download failed", e);
                if (file != null) {
                    file.delete();
                }
                mainHandler.post(() -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                });
            }
        }, "version-download").start();
    }

    /**
     * The last path segment of the url, e.g. "app-2.1.apk" for http://host/files/app-2.1.apk.
     */
    private static String fileName(HttpUrl url) {
        List<String> segments = url.pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        return last.isEmpty() ? DEFAULT_FILE_NAME : last;
    }

    private interface ProgressListener {
        void onProgress(int percent);
    }

    /**
     * Reports each new whole percent while bytes arrive (only when the length is known), and 100
     * at the end.
     */
    private static void save(HttpUrl url, File file, ProgressListener listener) throws IOException {
        File folder = file.getParentFile();
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot make " + folder);
        }
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            long total = body.contentLength();
            long done = 0;
            int shown = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        int percent = (int) (done * 100 / total);
                        if (percent > shown && percent < 100) {
                            shown = percent;
                            listener.onProgress(percent);
                        }
                    }
                }
            }
        }
        listener.onProgress(100);
    }
}
