package com.ixrerix.common.update;

/**
 * Reply of the update check: {code, msg, data}.
 */
public class UpdateModule {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * Download address of the new APK.
         */
        public String url;
        public String versionName;
        public int versionCode;
        public String updateMsg;
        public int isAudit;
        /**
         * 1 = the user must update.
         */
        public int forcedUpdate;
    }
}
