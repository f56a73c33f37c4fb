// Stand-in for com.ahzy.common's WebPage (the library's in-app browser activity): a title and a
// WebView that shows either a URL or inline HTML content.
package com.ahzy.common.module.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class WebPage : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleView = TextView(this).apply {
            text = intent.getStringExtra(EXTRA_TITLE)
            textSize = 18f
            gravity = Gravity.CENTER
            setPadding(0, 32, 0, 32)
        }
        val webView = WebView(this)
        val url = intent.getStringExtra(EXTRA_URL)
        if (url != null) {
            webView.loadUrl(url)
        } else {
            webView.loadDataWithBaseURL(null, intent.getStringExtra(EXTRA_CONTENT).orEmpty(), "text/html", "utf-8", null)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_URL = "url"
        const val EXTRA_CONTENT = "content"

        @JvmStatic
        fun openUrl(context: Context, url: String, title: String) {
            context.startActivity(Intent(context, WebPage::class.java).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_URL, url))
        }

        @JvmStatic
        fun openContent(context: Context, content: String, title: String) {
            context.startActivity(Intent(context, WebPage::class.java).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_CONTENT, content))
        }
    }
}
