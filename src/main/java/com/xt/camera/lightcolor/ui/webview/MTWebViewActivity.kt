/*
 * Shows a web page from the intent extras that MTH5Helper.showWeb puts: initView sets the title,
 * then initData loads the URL.
 */
package com.xt.camera.lightcolor.ui.webview

import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import com.xt.camera.lightcolor.R
import com.xt.camera.lightcolor.ui.base.MTBaseActivity

/** The in-app web page: the "title" extra above the page at the "url" extra. */
class MTWebViewActivity : MTBaseActivity() {
    override fun setLayoutId(): Int = R.layout.activity_web

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
    }

    override fun initData() {
        // A missing url extra skips loading and leaves the WebView blank.
        intent.getStringExtra("url")?.let { findViewById<WebView>(R.id.web_view).loadUrl(it) }
    }
}
