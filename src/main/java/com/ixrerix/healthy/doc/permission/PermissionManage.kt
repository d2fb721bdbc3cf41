/*
 * Both overloads build an AndPermission runtime request for the given permissions, one from a
 * fragment and one from an activity, and hand it to request. request attaches the optional
 * rationale and both result callbacks, then starts the request. Granted permissions go to
 * listener.successful. Denied ones show a short toast when a context is known, then go to
 * listener.failure. Each list is copied into a mutable list before it reaches the listener.
 */
package com.ixrerix.healthy.doc.permission

import android.app.Activity
import android.content.Context
import android.support.v4.app.Fragment
import android.widget.Toast
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.runtime.PermissionRequest

/**
 * Runtime permission requests through AndPermission, reported to a SimplePermissionListener.
 */
object PermissionManage {

    fun getPermission(fragment: Fragment, listener: SimplePermissionListener, rationale: Rationale<List<String>>?, permissions: Array<String>) {
        // fragment.context is null while the fragment is not attached, and then request skips the
        // toast but still reports the denial.
        request(fragment.context, AndPermission.with(fragment).runtime().permission(*permissions), listener, rationale)
    }

    fun getPermission(activity: Activity, listener: SimplePermissionListener, rationale: Rationale<List<String>>?, permissions: Array<String>) {
        request(activity, AndPermission.with(activity as Context).runtime().permission(*permissions), listener, rationale)
    }

    private fun request(context: Context?, request: PermissionRequest, listener: SimplePermissionListener, rationale: Rationale<List<String>>?) {
        if (rationale != null) {
            request.rationale(rationale)
        }
        request.onGranted { permissions -> listener.successful(permissions.toMutableList()) }
                .onDenied { permissions ->
                    if (context != null) {
                        Toast.makeText(context, "权限被拒绝，无法继续", Toast.LENGTH_SHORT).show()
                    }
                    // The listener is told of the denial whether or not the toast could be shown.
                    listener.failure(permissions.toMutableList())
                }
                .start()
    }
}
