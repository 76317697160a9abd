/*
 * Shows a web page, whose address and title arrive as navigation arguments, inside a WebView with
 * an options menu for reopening it outside the app. onViewCreated sets the activity toolbar title
 * and registers the menu, and observeViewModel turns on JavaScript, installs the link-intercepting
 * client and starts the load. Both the Up button and any link with the app's own scheme pop this
 * screen off the navigation stack.
 */
package com.zalderia.ui.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.core.text.HtmlCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalderia.patriot.R
import com.zalderia.ui.main.MainActivity
import app.ui.binding2.WebViewBinding as FragmentWebViewBinding
import org.koin.core.component.inject
import app.web.PhoneCaller
import web.SslErrorWebViewClient
import web.WebViewFragmentArgs

class WebViewFragment : BaseFragment(R.layout.fragment_web_view) {
    private val args by navArgs<WebViewFragmentArgs>()

    private val binding by viewBinding(FragmentWebViewBinding::bind)

    private val phoneDialer by inject<PhoneCaller>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).setToolbarTitle(args.title)
        // Tying the provider to viewLifecycleOwner at RESUMED shows the menu only while this view
        // is resumed and removes it when the view is destroyed, so it never lingers on other
        // screens.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                when (menuItem.itemId) {
                    android.R.id.home -> {
                        findNavController().navigateUp()
                        true
                    }
                    R.id.open_browser -> {
                        // Links without a scheme are opened as plain http
                        var url = args.url
                        if (!(url.startsWith("https://") || (url.startsWith("http://")))) {
                            url = "http://$url"
                        }
                        // ACTION_VIEW lets the system choose which app shows the address.
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(i)
                        true
                    }
                    else -> false
                }

            override fun onCreateMenu(
                menu: Menu,
                menuInflater: MenuInflater
            ) {
                menuInflater.inflate(R.menu.m_web, menu)
                // Wrapping the text in a black font tag fixes the item's title colour regardless
                // of the theme's text colour.
                menu.findItem(R.id.open_browser).title =
                    HtmlCompat.fromHtml(
                        "<font color='#000000'>" +
                            getString(R.string.action_open_in_browser) + "</font>",
                        HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE
                    )
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun initViews() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun observeViewModel() {
        with(binding.webView) {
            // The client is assigned before loadUrl so navigations from this load pass through its
            // checks.
            webViewClient = SchemeWebViewClient()
            settings.javaScriptEnabled = true
            loadUrl(args.url)
        }
    }

    // The app's own scheme closes the screen, tel: links are handed to the dialer
    private inner class SchemeWebViewClient : SslErrorWebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean =
            when {
                Uri.parse(url).scheme == "zalderia" -> {
                    findNavController().navigateUp()
                    true
                }
                // The whole tel: string is handed to the dialer, and returning true keeps the
                // WebView from trying to load it.
                url?.startsWith("tel:") == true -> {
                    phoneDialer.dial(url)
                    true
                }
                else -> {
                    // Returning false lets the WebView load every other address itself.
                    false
                }
            }
    }
}
