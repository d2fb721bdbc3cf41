// Stand-in for the Umeng share SDK (com.umeng.socialize, not served by Maven Central): WeChat/QQ sign-in and share are not rebuilt, every request answers that the platform is not available; only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Sign-in with a third-party platform. No platform client is linked in, so every request starts
 * and then fails with "未安装该平台客户端".
 */
public class UMShareAPI {

    static final String NOT_AVAILABLE = "未安装该平台客户端";
    private static final int ACTION_GET_PLATFORM_INFO = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onError(platform, ACTION_GET_PLATFORM_INFO, new Throwable(NOT_AVAILABLE));
        });
    }

    /**
     * No platform activity is ever started, so there is no result to hand on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
