// Stand-in for the Umeng share SDK (com.umeng.socialize, not served by Maven Central): WeChat/QQ sign-in and share are not rebuilt, every request answers that the platform is not available; only the members this app calls.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Answer of a share request, called on the main thread.
 */
public interface UMShareListener {

    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
