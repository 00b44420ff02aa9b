/*
 * Permission explanation dialog with its own layout and no title bar. The caller sets a listener
 * before showing it: tv_sure dismisses and then calls sure, and tv_cancel only dismisses.
 */
package com.xt.camera.lightcolor.dialogutils

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import com.xt.camera.lightcolor.R

/** Tells why a permission is needed; confirm hands over to the listener, cancel closes. */
class MTPermissionsTipDialog(activity: Activity, val type: Int) : Dialog(activity) {

    interface OnSelectQuitListener {
        fun sure()
    }

    /**
     * Null until it is set; a confirm with no listener only closes the dialog.
     */
    private var listener: OnSelectQuitListener? = null

    fun setOnSelectButtonListener(listener: OnSelectQuitListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_permissions_tip)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // Dismissing first means the dialog is already closed when sure opens another screen;
            // HomeFragmentTest checks that it is no longer showing after confirm.
            dismiss()
            listener?.sure()
        }
    }
}
