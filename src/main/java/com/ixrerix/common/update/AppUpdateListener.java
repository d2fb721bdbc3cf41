package com.ixrerix.common.update;

/**
 * Result of AppUpdate.checkAppUpdate.
 */
public interface AppUpdateListener {

    /**
     * @param flag 0 = an update is offered, 1 = already the latest (or the check failed)
     */
    void updateListener(int flag);

    void isHaveAppUpdate(boolean haveUpdate, String versionName);
}
