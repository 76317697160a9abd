/*
 * Shows a payment page in a WebView, taking its title and, if present, its URL from an intent
 * built by createIntent. Without a URL it asks the view model for one and observes urlLiveData,
 * which loads the page on success or shows a toast on failure. A progress bar is shown at creation
 * and hidden when a page finishes loading. Reaching the app's own scheme or a specific address
 * ends the activity with RESULT_OK, and the scheme case also records analytics.
 */
package com.zalderia.ui.payment

import app.analytics.events.AnalyticsTracker
import app.analytics.events.MainScreenEvent
import app.analytics.events.UserPropertyEvent
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.activity.viewModels
import base.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.WebToolbarBinding as ActivityPaymentWebViewBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.exception.CustomException
import com.zalderia.staff.domain.exception.ExceptionType
import loadable.handle as handleResource
import org.koin.android.ext.android.inject
import app.ui3.showToast
import view.hide
import view.show
import app.payment.webview.PaymentWebViewViewModel
import web.SslErrorWebViewClient

class PaymentWebViewActivity : BaseActivity() {

    private val viewModel by viewModels<PaymentWebViewViewModel>()
    private val binding by viewBinding(ActivityPaymentWebViewBinding::bind, R.id.layout_payment_web_view)
    private val service: AnalyticsTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in place when the window is created.
        setTheme(R.style.AppTheme_Main)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_payment_web_view)

        // Falls back to the card binding string resource when the intent has no title extra.
        val title = intent.extras?.getString(ARG_TITLE) ?: getString(R.string.card_binding)
        setupToolbar(title)
        // The observer is registered in both branches, but only receives what the view model posts
        // after requestUrlFromServer.
        observeUrl()
        // Without a URL in the intent, the URL is requested from the view model
        intent.extras?.getString(ARG_URL)?.let {
            setupWebView(it)
        } ?: viewModel.requestUrlFromServer()

        // Shown in both branches; only onPageFinished hides it again.
        binding.progressBar.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar's up button is handled; any other item returns false so default menu
        // handling continues.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return false
    }

    private fun observeUrl() {
        viewModel.urlLiveData
            .observe(this) { loadable ->
                loadable.handleResource(
                    onSuccess = {
                        it?.let { setupWebView(it) }
                            ?: showToast(getString(R.string.error_cant_get_url))
                    },
                    onError = { error ->
                        error.handleError(
                            onInternetError = { showToast(getString(R.string.error_connection)) },
                            onApiError = { showToast(getString(R.string.error_cant_bind_card)) }
                        )
                    })
            }
    }

    /**
     * A null receiver yields a null exceptionType and falls to else, doing nothing. Each callback
     * defaults to null, so a type whose callback is not passed is ignored. For example,
     * AUTH_EXCEPTION reaching observeUrl shows no toast, because onOtherError is not supplied
     * there.
     */
    private fun CustomException?.handleError(
        onInternetError: (() -> Unit)? = null,
        onApiError: ((Int?) -> Unit)? = null,
        onOtherError: (() -> Unit)? = null
    ) {
        when (this?.exceptionType) {
            ExceptionType.INTERNET_EXCEPTION -> onInternetError?.invoke()
            ExceptionType.LOCAL_EXCEPTION, ExceptionType.API_EXCEPTION -> onApiError?.invoke(this?.exceptionCode)
            ExceptionType.AUTH_EXCEPTION, ExceptionType.ANY_EXCEPTION -> onOtherError?.invoke()
            else -> Unit
        }
    }

    private fun setupToolbar(title: String) {
        setSupportActionBar(binding.defaultToolbar)
        supportActionBar?.title = title
        binding.defaultToolbar.setNavigationIcon(R.drawable.ic_back)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(url: String) {
        with(binding.webView) {
            settings.javaScriptEnabled = true
            isVerticalScrollBarEnabled = true
            isHorizontalScrollBarEnabled = true
            webViewClient = object : SslErrorWebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Page callbacks can arrive after the activity is destroyed, and this check
                    // keeps the binding from being touched then.
                    if (!this@PaymentWebViewActivity.isDestroyed) {
                        binding.progressBar.hide()
                    }
                }

                override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                    // Reaching this address closes the screen with a successful result
                    if (url != null && url.startsWith("https://www.google.ru/")) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    // The default history update still runs after finish has been requested.
                    super.doUpdateVisitedHistory(view, url, isReload)
                }

                // For the app scheme, analytics are recorded before the result is set and the
                // activity finishes. Returning true reports the URL as handled; any other URL
                // returns false.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    view.loadUrl(url)
                    // The app's own scheme signals that the card has been bound
                    if (Uri.parse(url).scheme == "zalderia") {
                        notifyCardAdded()
                        setResult(Activity.RESULT_OK)
                        finish()
                        return true
                    }
                    return false
                }
            }
            loadUrl(url)
        }
    }

    /**
     * Sends the add-card main screen event and marks the card-added user property as true.
     */
    private fun notifyCardAdded() {
        service.trackMainScreen(MainScreenEvent.ADD_BANK_CARD)
        service.setUserProperty(UserPropertyEvent.BANK_CARD_IS_ADDED, true)
    }

    companion object {
        private const val ARG_TITLE = "PaymentWebViewActivity.TITLE"
        private const val ARG_URL = "PaymentWebViewActivity.URL"

        /**
         * The URL extra is added only when non-null, so omitting it makes onCreate request the URL
         * from the view model.
         */
        fun createIntent(ctx: Context, title: String, url: String? = null) = Intent(ctx, PaymentWebViewActivity::class.java).apply {
            putExtra(ARG_TITLE, title)
            url?.let { putExtra(ARG_URL, it) }
        }
    }
}
