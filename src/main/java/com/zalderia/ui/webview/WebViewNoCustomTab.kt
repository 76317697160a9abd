/*
 * Hosts a web page from the launching intent in a WebView, below a toolbar with a back arrow, and
 * animates its root layout in and out with a container transform. The title, URL and a flag are
 * read from intent extras in onCreate. The screen reports back to its caller by finishing with
 * RESULT_OK in two cases. One is when the visited history reaches an address starting with a fixed
 * prefix, which adds order_is_paid=true. The other is when a link uses the app scheme, which sets
 * no data.
 */
package com.zalderia.ui.webview

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.Window
import android.webkit.WebView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalderia.patriot.R
import base.BaseActivity
import app.ui.binding2.WebScreenBinding as ActivityWebViewNoTabsBinding
import transition.EmptySharedElementCallback
import com.google.android.material.transition.platform.MaterialContainerTransform as SharedElementTransition
import web.SslErrorWebViewClient

class WebViewNoCustomTab : BaseActivity() {

    /**
     * The binding looks up the view with this id, so it works only after setContentView has run in
     * onCreate.
     */
    private val binding by viewBinding(ActivityWebViewNoTabsBinding::bind, R.id.layout_web_view_not_tabs)

    private var isBank = false

    private fun setupToolbar(title: String) {
        setSupportActionBar(binding.toolbar.defaultToolbar)
        supportActionBar?.title = title
        binding.toolbar.defaultToolbar.setNavigationIcon(R.drawable.ic_back)
    }

    private fun setupWebView(url: String) {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            loadUrl(url)
            webViewClient = HistoryWebViewClient()
        }
    }

    /**
     * These are the extra keys onCreate reads, and TAG labels the debug log line.
     */
    companion object {
        private const val INTENT_URL = "com.zalderia.ui.activities.URL"
        private const val INTENT_TITLE = "com.zalderia.ui.activities.TITLE"
        private const val IS_BANK = "com.zalderia.ui.activities.BANK"
        private const val TAG = "WebViewNoTab"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme_Main)
        // Shared element transitions have to be set up before super.onCreate
        with(window) {
            // Requesting a window feature after the content has been added throws, so this must
            // stay first.
            requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
            setEnterSharedElementCallback(EmptySharedElementCallback())
            val contentContainerId =
                R.id.layout_web_view_not_tabs
            val sharedElementEnterTransition =
                SharedElementTransition().apply {
                    // A scrim colour of 0 is fully transparent, so nothing behind the growing
                    // container is dimmed.
                    setScrimColor(0)
                    // The enter animation runs 150 ms and the return runs 125 ms.
                    duration = 150
                    // Only the root layout with this id is transformed, and the same id is the one
                    // the binding looks up.
                    addTarget(contentContainerId)
                }
            setSharedElementEnterTransition(
                sharedElementEnterTransition
            )
            setSharedElementReturnTransition(
                SharedElementTransition().apply {
                    duration = 125
                    addTarget(contentContainerId)
                }
            )
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view_no_tabs)
        // A missing title extra leaves the toolbar title empty.
        this.setupToolbar(
            intent.getStringExtra(INTENT_TITLE) ?: ""
        )

        // Without a URL extra, nothing is loaded and the WebView stays blank.
        intent.getStringExtra(INTENT_URL)?.let { this.setupWebView(it) }
        // The flag defaults to false when the extra is absent.
        isBank = this.intent.getBooleanExtra(IS_BANK, false)

        Log.d(TAG, "here")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The back arrow acts like the system back button, returning whatever result has
                // been set, or RESULT_CANCELED if none.
                onBackPressed()
                true
            }
            else -> false
        }
    }

    private inner class HistoryWebViewClient : SslErrorWebViewClient() {
        override fun doUpdateVisitedHistory(
            view: WebView?,
            url: String?,
            isReload: Boolean
        ) {
            // Reaching this address finishes the screen with the order marked as paid
            if (url?.startsWith("https://www.google.ru/") == true) {
                // The match is on a prefix, so any page under that address triggers it, including
                // redirects that land there.
                val intent = Intent()
                    .putExtra("order_is_paid", true)
                setResult(RESULT_OK, intent)
                finish()
            }
            // finish only schedules closing, so the base implementation still runs afterwards.
            super.doUpdateVisitedHistory(view, url, isReload)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            // This path finishes with RESULT_OK but no result Intent, so the caller sees null data
            // and no order_is_paid extra.
            return if (Uri.parse(url).scheme == "zalderia") {
                setResult(RESULT_OK)
                finish()
                true
            } else {
                // Every other link is loaded by the WebView itself.
                false
            }
        }
    }
}
