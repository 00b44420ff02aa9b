/*
 * Shows a consent dialog over an activity, with a message whose two underlined titles open the
 * privacy policy and user agreement pages in a web view. The companion factory builds the dialog,
 * stores the callback and owner activity, then shows it. onCreate sets the layout and window and
 * then wires up the text and buttons. Each link tap records a click flag before opening its page.
 * Agreeing calls onAgree and closes the dialog, while declining calls onDelay and leaves closing
 * to the callback.
 */
package com.xt.camera.lightcolor.ui.splash

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.xt.camera.lightcolor.R
import com.xt.camera.lightcolor.ui.webview.MTH5Helper
import com.xt.camera.lightcolor.util.MmkvUtil
import com.xt.camera.lightcolor.util.SpanUtils

class MTAgreementDialog : Dialog {

    interface AgreementCallBack {
        fun onAgree()
        fun onDelay()
    }

    companion object{

        /**
         * Returns null and shows nothing when activity is null; otherwise the returned dialog is
         * already on screen.
         */
        fun showAgreementDialog(
            activity: Activity?,
            back: AgreementCallBack?
        ):MTAgreementDialog? {
            val dialog=if(activity==null){
                null
            }else{
                MTAgreementDialog(activity)
            }
            dialog?.let {
                it.setCallBack(back)
                // The owner activity is what the back key handler finishes.
                it.setOwnerActivity(activity!!)
                it.show()
            }

            return dialog
        }

    }

    /**
     * Stays null until setCallBack runs, and both buttons dereference it with !!, so it must be
     * set before either is tapped.
     */
    private var mCallBack: AgreementCallBack? = null
    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    private fun initView() {
        // A transparent highlight hides the background flash when a link is pressed.
        findViewById<TextView>(R.id.tv_agreement).highlightColor = Color.TRANSPARENT
        // In this chain each setForegroundColor and setClickSpan call follows the title it styles.
        SpanUtils.with(findViewById<TextView>(R.id.tv_agreement))
            .append("我们非常重视对个人信息的保护，在您使用我们产品前，请仔细阅读")
            .append("《隐私政策》").setForegroundColor(Color.parseColor("#48C9E6"))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Helper.showPrivacy(context)
                }

                // Forces the link colour and underline when the span is drawn, so the look does
                // not depend on the TextView's own link colour.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#48C9E6")
                    ds.isUnderlineText = true
                }
            }).append("和").append("《用户服务协议》").setForegroundColor(Color.parseColor("#48C9E6"))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Helper.showAgreement(context)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#48C9E6")
                    ds.isUnderlineText = true
                }
            }).append("全部条款。点击\"同意\"视为您已同意上述协议的全部内容。").create()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            // Does not dismiss here; the callback decides what happens to the dialog.
            mCallBack!!.onDelay()
        }
        findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            mCallBack!!.onAgree()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_agreement)
        setCanceledOnTouchOutside(false)
        // A transparent window background lets the layout's own shape show, stretched to full
        // width and wrapped in height.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Must run after setContentView, because findViewById only finds views once the layout is
        // inflated.
        initView()
    }

    // Back closes the owner activity; every key is consumed so the dialog stays open
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ownerActivity?.finish()
        }
        return true
    }

    fun setCallBack(callBack: AgreementCallBack?) {
        mCallBack = callBack
    }

    /**
     * Both functions set the same flag to true and then open a page. The key they pass matches the
     * name under which the splash screen stores that page's URL.
     */
    object Helper {

        fun showAgreement(context: Context){
            MmkvUtil.set("agreementDialogIsClick",true)
            MTH5Helper.showWeb(
                context,
                "user_agreement",
                "用户协议",
                1
            )
        }

        fun showPrivacy(context: Context){
            MmkvUtil.set("agreementDialogIsClick",true)
            MTH5Helper.showWeb(
                context,
                "privacy_agreement",
                "隐私政策",
                1
            )
        }
    }

}
