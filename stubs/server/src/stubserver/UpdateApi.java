// Stand-in for the app's API server: the update check and the APK download it points to.
package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * The latest version is db's "update" entry {versionName, versionCode, updateMsg, isAudit,
 * forcedUpdate}; the answer adds the url of the APK, which this server also serves.
 */
public class UpdateApi {
    static final String APK_PATH = "jkcyn-api-app/download/jkcyn.apk";
    /** Size of the generated APK: large enough for the download to report several steps. */
    static final int APK_SIZE = 200 * 1024;

    static void register(StubServer s) {
        s.route(StubServer.API + "update/search", request -> {
            JSONObject data = new JSONObject(true);
            data.putAll(s.db.getJSONObject("update"));
            data.put("url", s.url() + APK_PATH);
            return data;
        });
        s.route(APK_PATH, request -> new StubServer.Raw(apk(), "application/vnd.android.package-archive"));
    }

    /** Stand-in content of the new version's APK. */
    public static byte[] apk() {
        byte[] bytes = new byte[APK_SIZE];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i % 251);
        }
        return bytes;
    }
}
