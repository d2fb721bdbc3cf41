/*
 * Single-method callback that receives a saved string, which may be null.
 */
package com.ixrerix.healthy.yunnan.listener

interface OnSaveListener {
    fun onSave(msg: String?)

}
