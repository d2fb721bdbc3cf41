package com.ixrerix.healthy.doc.permission

/**
 * Receives the result of a PermissionManage request. Override what you need; both do nothing by
 * default.
 */
open class SimplePermissionListener {

    /**
     * All requested permissions were granted.
     */
    open fun successful(permissionList: MutableList<String>) {
    }

    /**
     * At least one requested permission was refused; the list holds the refused ones.
     */
    open fun failure(permissionList: MutableList<String>) {
    }
}
