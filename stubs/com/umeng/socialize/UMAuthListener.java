// Stand-in for the Umeng share SDK (com.umeng.socialize, not served by Maven Central): WeChat/QQ sign-in and share are not rebuilt, every request answers that the platform is not available; only the members this app calls.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Answer of a sign-in request, called on the main thread.
 */
public interface UMAuthListener {

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
