/*
 * Shows a dialog where the user edits a MAC address and passes the trimmed text to a registered
 * callback. getInstance stores the address in the fragment arguments, and onCreate reads it back
 * and uppercases it. onCreateDialog inflates the layout, pre-fills the field and wires both
 * buttons. setOnSaveListener must be called before confirming for the text to reach anyone.
 */
package com.ixrerix.healthy.yunnan.ui.test.xy

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.ixrerix.healthy.yunnan.R
import com.ixrerix.healthy.yunnan.listener.OnSaveListener
import com.ixrerix.healthy.yunnan.view.BaseDialog

/**
 * 搜索过滤器
 **/

class FilterSettingFragment : DialogFragment() {

    companion object {

        private const val PARAM_MAC = "param_mac"

        /**
         * Passing the address through arguments lets it survive the system recreating the
         * fragment.
         */
        fun getInstance(macAddress: String?): FilterSettingFragment {
            val fragment = FilterSettingFragment()
            val bundle = Bundle()
            bundle.putString(PARAM_MAC, macAddress)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var etMsg: EditText? = null
    private var listener: OnSaveListener? = null
    private var macAddress: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null && arguments.containsKey(PARAM_MAC)) {
            macAddress = arguments.getString(PARAM_MAC)
            // Null or empty addresses are left as they are; for example "ab:cd" becomes "AB:CD".
            if (!TextUtils.isEmpty(macAddress)) {
                macAddress = macAddress!!.toUpperCase()
            }
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = BaseDialog(activity, R.layout.bluetooth_fragment_filter_setting)
        etMsg = dialog.findViewById(R.id.et_msg)
        if (macAddress != null && etMsg != null) {
            etMsg!!.setText(macAddress)
        }
        dialog.findViewById<TextView>(R.id.tv_yes).setOnClickListener {
            val msg = etMsg?.text.toString().trim()
            if (listener != null) {
                listener!!.onSave(msg)
            }
            // The dialog closes whether or not a listener is set, so without one the text is
            // dropped.
            this@FilterSettingFragment.dismiss()
        }
        dialog.findViewById<TextView>(R.id.tv_no).setOnClickListener { this@FilterSettingFragment.dismiss() }
        return dialog
    }


    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun setOnSaveListener(listener: OnSaveListener) {
        this.listener = listener
    }

}
