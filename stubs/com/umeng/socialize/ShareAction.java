// Stand-in for the Umeng share SDK (com.umeng.socialize, not served by Maven Central): WeChat/QQ sign-in and share are not rebuilt, every request answers that the platform is not available; only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * A share to one platform. No platform client is linked in, so {@link #share()} starts and then
 * fails with "未安装该平台客户端".
 */
public class ShareAction {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        if (listener == null) {
            return;
        }
        mainHandler.post(() -> {
            listener.onStart(target);
            listener.onError(target, new Throwable(UMShareAPI.NOT_AVAILABLE));
        });
    }
}
