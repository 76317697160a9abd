/*
 * Shows the places of one complex on an indoor map drawn by a bundled HTML page in a WebView, and
 * shows a bottom sheet with details of the place picked on the map. observeViewModel builds the
 * sheet, asks for location permission and configures the WebView. Each placesFlow emission reloads
 * the page and attaches a PlaceMapWebViewClient, which calls the page's loadMap with the complex
 * id and a style object once loading finishes. The page reports picks through the "Callback"
 * bridge, the view model selects the matching place, and the selection observer fills the sheet
 * and shows it. The sheet binding and dialog are shared by all these steps; they are dismissed in
 * onStop and released in onDestroyView.
 */
package com.zalderia.ui.miteren

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.payments2.BaseFragment
import com.zalderia.patriot.R
import com.zalderia.service.jallavel.JallaVelWorker
import com.zalderia.staff.domain.models.place.Place
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding2.MapWebBinding as FragmentMollMapBinding
import app.ui.binding2.MarkerInfoBinding as SheetMapMarkerInfoBinding
import app.di3.AppModules
import app.analytics.events.PlaceEvent
import app.ui2.setDistanceText
import app.lifecycle.launchOnStarted
import org.json.JSONObject
import loadable.handle as handleResource
import app.mapper2.ParamsMapper
import app.miteren.MiteRenViewModel
import org.koin.core.component.inject
import app.popup.showFragmentBottomSheet
import app.ui3.showToastRes
import app.web.PhoneCaller
import helpers.MapsHelper
import view.hide
import view.hideAll
import view.makeInvisible
import view.show
import view.showAll
import by.kirich1409.viewbindingdelegate.viewBinding
import web.SslErrorWebViewClient
import app.permission2.requestBackgroundLocation

class MiteRenFragment : BaseFragment(R.layout.fragment_moll_map) {
    override val viewModel: MiteRenViewModel by viewModels()

    private val binding by viewBinding { FragmentMollMapBinding.bind(it.requireView()) }

    /**
     * Set by setupSheet and cleared in onDestroyView; every binder reaches it through safe calls,
     * so binding before setup or after view destruction does nothing.
     */
    private var sheetBinding: SheetMapMarkerInfoBinding? = null
    /**
     * Kept so that onStop, touches on the map and the delayed show in the selection observer all
     * act on the same dialog.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    override fun onDestroyView() {
        sheetBinding = null
        bottomSheetDialog = null
        super.onDestroyView()
    }

    override fun onStop() {
        // Dismissing here means no sheet is left open once the fragment is no longer started.
        dismissSheet()
        super.onStop()
    }

    private fun dismissSheet() {
        bottomSheetDialog?.dismiss()
    }

    private fun setupSheet() {
        // Inflated with no parent because the dialog, not the fragment's view hierarchy, hosts
        // this layout.
        sheetBinding = SheetMapMarkerInfoBinding.inflate(layoutInflater, null, false)
        sheetBinding?.let { bottomSheetDialog = showFragmentBottomSheet(it) }
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun setupWebView() {
        binding.webView.apply {
            with(settings) {
                setSupportZoom(true)
                javaScriptEnabled = true
                domStorageEnabled = true
                allowUniversalAccessFromFileURLs = false
                allowFileAccessFromFileURLs = false
                allowContentAccess = true
                cacheMode = WebSettings.LOAD_DEFAULT
                loadWithOverviewMode = true
                useWideViewPort = true
                builtInZoomControls = true
                displayZoomControls = false
                setDefaultTextEncodingName("utf-8")
            }
            // Any touch on the map closes the sheet; returning false leaves the touch to the
            // WebView, so panning, zooming and picks inside the page still work.
            setOnTouchListener { _, event ->
                dismissSheet()
                performClick()
                false
            }
            // The page script reaches JsBridge under the name "Callback"; a WebView exposes an
            // added interface only from the next page load, so this must run before loadMap2 calls
            // loadUrl.
            addJavascriptInterface(JsBridge(), "Callback")
        }
    }

    override fun initObservers() {
        launchOnStarted {
            // Every emission reloads the whole page with the new list, because the place
            // highlights are computed only once, when the page finishes loading.
            viewModel.placesFlow.collect { places ->
                val complexId = AppModules.config.params.complexId
                // With an empty complex id no map is loaded and the progress indicator is never
                // shown.
                if (complexId.isNotEmpty()) {
                    loadMap2(complexId, places)
                }
            }
        }

        // Successful navigation events need nothing from this screen; only errors are surfaced.
        viewModel.getNavigationEvents().observe(viewLifecycleOwner) { resource ->
            resource.handleResource(
                onSuccess = {},
                onError = { e ->
                    handleCustomException(
                        e,
                        onInternetError = { showConnectionError() },
                        onKnownError = { requireContext().showToastRes(R.string.error_server) }
                    )
                }
            )
        }

        viewModel.getRules().observe(viewLifecycleOwner) { resource ->
            resource.handleResource(
                onSuccess = { text ->
                    text?.let { setTitleText(it) }
                },
                onError = { e ->
                    handleCustomException(
                        e,
                        onInternetError = { requireContext().showToastRes(R.string.error_connection) },
                        onKnownError = { requireContext().showToastRes(R.string.error_server) }
                    )
                }
            )
        }

        viewModel.getSelectedPlace().observe(viewLifecycleOwner, { place ->
            if (place != null) {
                bindPlace(place)
                // The sheet opens 500 ms after the views are bound, and only through
                // debounceClick.
                Handler(Looper.getMainLooper()).postDelayed({
                    showBottomSheet()
                }, 500)
            }
        })
    }

    /**
     * Fills the sheet from one place and requests that place's rules; they arrive later through
     * the getRules observer and go into descriptionText.
     */
    private fun bindPlace(place: Place) {
        sheetBinding?.let { binding ->
            binding.detailsBinding.root.showAll()
            binding.detailsBinding.addressDetailed.setOnClickListener {
                navigator.openPlace(place)
            }
            binding.detailsBinding.apply {
                addressPointName.text = place.title
                addressPointAddress.text = place.address.addressTextShort
                // When the feature is off the rating view is not touched at all and keeps whatever
                // visibility it already has.
                if (AppModules.config.features.enabledRateApp) {
                    // The rating is a string: "4.5" shows 4.5 stars, while "0", "" or "n/a" hide
                    // the view.
                    val rating = place.rating.toDoubleOrNull()
                    if (rating != null && rating > 0.0) {
                        addressPointRating.show()
                        addressPointRating.setRating(rating)
                    } else {
                        addressPointRating.hide()
                    }
                }

                // Values are parsed as floats and truncated, so "12.9" becomes 12; anything that
                // cannot be parsed becomes null.
                val discount = place.currentDiscount.toFloatOrNull()?.toInt()
                val bonus = place.currentBonus.toFloatOrNull()?.toInt()
                placeBonus.apply {
                    isVisible = (bonus != null && bonus > 0) || (discount != null && discount > 0)
                    // A discount takes priority over a bonus: with discount 10 and bonus 5 only
                    // "10%" is shown as a discount. When both are null or 0 the view is hidden and
                    // its text is emptied.
                    text = when {
                        discount != null && discount > 0 -> getString(R.string.form_addresses_place_discount, "$discount%")
                        bonus != null && bonus > 0 -> getString(R.string.form_addresses_place_bonus, "$bonus%")
                        else -> ""
                    }
                }
                // A distance of exactly 0.0 is taken as unknown and the line is hidden.
                if (place.distance == 0.0) addressDescriptionText.hide() else addressDescriptionText.setDistanceText(place.distance)
            }

            if (place.phone.isBlank().not()) {
                binding.detailsBinding.addressIconCall.show()
                binding.detailsBinding.addressPhone.show()
                binding.detailsBinding.addressPhone.text = place.phone
                binding.detailsBinding.addressPhone.setOnClickListener {
                    screenTracker.trackEvent(PlaceEvent.CALL_PLACE_ON_MOLL_MAP_SCREEN, ParamsMapper.toPlaceParams(place))
                    dialer.dial(place.phone)
                }
            } else {
                // Invisible rather than gone, so the icon's space is kept when there is no phone.
                binding.detailsBinding.addressIconCall.makeInvisible()
                binding.detailsBinding.addressPhone.hide()
            }

            binding.markerRecycler.hideAll()
            binding.goMapButton.show()
            binding.goMapButton.setOnClickListener {
                screenTracker.trackEvent(PlaceEvent.DIRECTION_PLACE_ON_MOLL_MAP_SCREEN, ParamsMapper.toPlaceParams(place))
                mapNavigator.open(place.latLng)
            }
        }

        // The answer comes back asynchronously through the getRules LiveData observed in
        // initObservers.
        viewModel.getPlaceRules(place.id)

        // Reservations exist only for places with a Telegram chat id; the button is an optional
        // view, hence the safe calls.
        if (place.telegramChatId.isBlank()) {
            val bindingDetails = sheetBinding?.detailsBinding
            if (bindingDetails != null) {
                bindingDetails.addressItemButtonReserveTable?.hide()
            }
        } else {
            bindReserveButton(place)
        }
    }

    private fun bindReserveButton(place: Place) {
        sheetBinding
            ?.detailsBinding
            ?.addressItemButtonReserveTable
            ?.apply {
                show()
                setOnClickListener {
                    screenTracker.trackEvent(PlaceEvent.CLICK_RESERVE_ON_MOLL_MAP_SCREEN, ParamsMapper.toPlaceParams(place))
                    navigator.openReservation(place.id)
                }
            }
    }

    private val dialer: PhoneCaller by inject()
    private val mapNavigator: MapsHelper by inject()

    override fun observeViewModel() {
        // The sheet must exist before the selection observer binds into it. A granted permission
        // starts the JallaVel chain through requestJallaVel, then turnOnJallaVel.
        setupSheet()
        mainComponent.requestLocationPermission(doOnPermissionAllowed = ::requestJallaVel)
        setupWebView()
    }

    private fun showBottomSheet() = debounceClick { bottomSheetDialog?.show() }

    private fun loadMap2(complexId: String, places: List<Place>) {
        binding.webView.apply {
            binding.mapProgress.show()
            // Progress is shown here and hidden from shouldInterceptRequest once the page begins
            // issuing requests.
            loadUrl("file:///android_asset/2gis/complex_map.html")
            webViewClient = PlaceMapWebViewClient(complexId, places)
        }
    }

    /**
     * JavaScript interface calls arrive on a WebView background thread, so the script runs through
     * post on the view's thread. quote turns the id into an escaped JS string literal.
     */
    private fun showFirm2(firmId: String) {
        binding.webView.post {
            binding.webView.evaluateJavascript("showFirm(${JSONObject.quote(firmId)})", null)
        }
    }

    private fun setTitleText(text: String) {
        sheetBinding?.descriptionText?.show()
        sheetBinding?.descriptionText?.text = text
    }

    private fun showConnectionError() {
        requireContext().showToastRes(R.string.error_connection)
    }

    private fun requestJallaVel() {
        // Only after geo notifications are confirmed does turnOnJallaVel enable the feature in the
        // view model, schedule the worker and ask for background location.
        mainComponent.checkGeoNotifications(::turnOnJallaVel)
    }

    private fun turnOnJallaVel() {
        viewModel.enableJallaVel()
        JallaVelWorker.schedule(requireContext())
        mainComponent.requestBackgroundLocation()
    }

    /**
     * Captures the complex id and places current at load time; a newer list needs a new client,
     * which loadMap2 creates.
     */
    private inner class PlaceMapWebViewClient(private val complexId: String, private val places: List<Place>) : SslErrorWebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Log.d("wvclient", "onPageFinished: $url")
            // Alpha is masked off and the RGB part is printed as a hex literal: 0xFF6200EE becomes
            // "0x6200ee".
            val color = String.format("0x%06x", ContextCompat.getColor(requireContext(), R.color.colorPrimary) and 0xFFFFFF)
            // Each place with a firm id adds an entry such as
            // ,"123":{color:0x6200ee,highlightColor:0x6200ee}. The leading comma appends it after
            // the fixed entries, and quote makes the id a valid string key.
            var highlights = ""
            places.forEach {
                if (it.gisFirmId.isNotEmpty()) highlights += ",${JSONObject.quote(it.gisFirmId)}:{color:$color,highlightColor:$color}"
            }
            // Map style: fixed base colours plus a primary-colour highlight for every place with a firm id
            val styles = "( function() { return {" +
                    "backgroundColor:0xd8ccc3," +
                    "defaultIndoor:{color:0xe6e6e6}," +
                    "defaultOutdoor:{color:0xd8ccc3}," +
                    "0:{color:0xfafafa}," +
                    "110200:{color:0xe6e6e6}" +
                    highlights +
                    "}; } )()"
            // The styles text is an immediately invoked function, so the page receives the object
            // it returns as loadMap's second argument.
            binding.webView.evaluateJavascript("loadMap(${JSONObject.quote(complexId)}, $styles)", null)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Log.d("wvclient", "onPageStarted: $url")
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            Log.d("wvclient.onLoadResource", "url: $url")
            super.onLoadResource(view, url)
        }

        /**
         * Called for every resource the page requests, on a background thread, so the view model
         * gets the same places again on each call and hiding the progress bar is posted to the UI
         * thread. Returning super's result leaves the request to load as usual.
         */
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            val url = request?.url
            val headers = request?.requestHeaders
            Log.d("wvclient", "shouldInterceptRequest: $url, headers: $headers")
            viewModel.setPlaces(places)
            activity?.runOnUiThread { binding.mapProgress.hide() }
            return super.shouldInterceptRequest(view, request)
        }
    }

    // Called by the map page's JavaScript when firms are selected on the map
    private inner class JsBridge {
        @JavascriptInterface
        fun onFirmSelected(firmIds: String) {
            Log.d("onFirmSelected", "ids: $firmIds")
            showFirm2(firmIds)
            viewModel.selectPlaceByFirmId(firmIds)
        }
    }

    companion object
}
