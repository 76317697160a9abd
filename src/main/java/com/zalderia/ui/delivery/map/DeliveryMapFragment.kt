/*
 * Shows a MapKit map where the user picks a delivery address, either by moving the camera and
 * pressing continue, by searching with suggestions, by tapping a history chip, or by centring on
 * the live device location. The camera target is reverse-geocoded, and the result goes to the view
 * model. The view model's selected-address events open a bottom sheet for entrance, flat and floor
 * details before saving and navigating on. Delivery zones arrive from the view model as loadable
 * data and are drawn as coloured polygons. MapKit and SearchFactory are initialized in initViews,
 * and the map's start and stop calls are tied to onStart and onStop.
 */
package com.zalderia.ui.delivery.map

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.events.MainScreenEvent
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.DeliveryMapBinding as FragmentDeliveryMapBinding
import app.ui.binding2.PopupDeliveryAddressBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.delivery.DeliveryAddress
import com.zalderia.staff.domain.models.delivery.DeliveryMapFeature
import com.zalderia.ui.delivery.map.DeliveryMapViewModel.NavigationEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.LinearRing
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polygon
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.RotationType
import com.yandex.mapkit.map.VisibleRegionUtils
import com.yandex.mapkit.search.Response
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SearchManager
import com.yandex.mapkit.search.SearchManagerType
import com.yandex.mapkit.search.SearchOptions
import com.yandex.mapkit.search.Session
import com.yandex.mapkit.search.SuggestOptions
import com.yandex.mapkit.search.SuggestResponse
import com.yandex.mapkit.search.SuggestSession
import com.yandex.mapkit.search.SuggestType
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.Error
import com.yandex.runtime.image.ImageProvider
import app.ui3.showFragmentConfirmDialog as showFragmentConfirmDialogDefaults
import app.ui3.showFragmentDialogWithMessages as showFragmentDialogWithMessagesDefaults
import app.ui3.showToastRes
import event.EventObserver
import app.ui.applyToolbarInsets
import app.permission.hideKeyboard
import app.permission.showKeyboard
import app.lifecycle.clearTransitions as applyFragmentSettings
import app.lifecycle.launchOnStarted
import loadable.handle
import app.location3.LocationTracker
import app.mapper.ErrorMapper
import app.delivery6.DeliveryMapFragmentArgs
import org.koin.android.ext.android.inject
import app.popup.showBottomSheetOnLayout as showNotificationSheet
import app.search.mapSuggestions
import view.applyEdgeMargins
import view.hide as gone
import view.show

/**
 * The screen's lifecycle hooks (initViews, initObservers, enableLoader, onHideLoading) override
 * BaseFragment. The analytics, navigator and permissionManager objects it uses are also inherited
 * from there.
 */
class DeliveryMapFragment : BaseFragment(R.layout.fragment_delivery_map) {

    /**
     * The factory seeds the view model with the address and navArgsMap read from the navigation
     * arguments, so both are fixed for the life of the view model.
     */
    override val viewModel by viewModels<DeliveryMapViewModel> {
        DeliveryMapViewModel.DeliveryMapViewModelFactory(
            sharedViewModel.address,
            sharedViewModel.navArgsMap
        )
    }

    /**
     * Despite its name, this holds the typed navigation arguments, not a shared view model.
     */
    private val sharedViewModel by navArgs<DeliveryMapFragmentArgs>()

    private val binding by viewBinding(FragmentDeliveryMapBinding::bind)

    private val locationProvider: LocationTracker by inject()
    /**
     * Holds the latest device location fix, updated on every location callback; the location
     * button moves the camera here, and it stays null until the first fix.
     */
    private var selectedPoint: Point? = null
    private var searchManager: SearchManager? = null
    private var searchSession: Session? = null
    private var suggestSession: SuggestSession? = null
    /**
     * Set once the user drags or zooms the map and never reset here, so after any gesture the live
     * location no longer recentres the camera.
     */
    private var cameraMovedByGesture = false
    private val cameraListener = CameraListener { _, _, reason, _ ->
        if (reason == CameraUpdateReason.GESTURES) {
            cameraMovedByGesture = true
        }
    }
    /**
     * Restyles the MapKit user-location marker when the layer first adds it; removal and update
     * events are ignored.
     */
    private val userLocationListener = object : UserLocationObjectListener {
        override fun onObjectAdded(userLocationView: UserLocationView) {
            userLocationView.arrow.setIcon(
                ImageProvider.fromResource(
                    requireContext(),
                    R.drawable.ic_user_location
                )
            )

            // The pin uses a composite icon whose single "icon" layer has its anchor at (0, 0) and
            // rotates with heading, using the same drawable as the arrow.
            val pinIcon = userLocationView.pin.useCompositeIcon()

            pinIcon.setIcon(
                "icon",
                ImageProvider.fromResource(
                    requireContext(),
                    R.drawable.ic_user_location
                ),
                IconStyle()
                    .setAnchor(PointF(0f, 0f))
                    .setRotationType(RotationType.ROTATE)
                    .setZIndex(0f)
                    .setScale(1f)
            )
            userLocationView.accuracyCircle.setFillColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.location_accuracy_circle
                )
            )
        }

        override fun onObjectRemoved(p0: UserLocationView) {}
        override fun onObjectUpdated(p0: UserLocationView, p1: ObjectEvent) {}
    }
    /**
     * Lazy, so the view model is asked for the current location only once, when the suggest bounds
     * are first built.
     */
    private val centerPoint: Point? by lazy { viewModel.getCurrentLocation() }

    /**
     * A box of ±0.01 degrees around centerPoint used to bias suggestions; for example, a centre of
     * (55.75, 37.61) gives the corners (55.74, 37.60) and (55.76, 37.62). With no location it
     * falls around (0, 0), and, being lazy, it never moves afterwards.
     */
    private val searchBounds: BoundingBox by lazy {
        BoundingBox(
            Point(
                (centerPoint?.latitude ?: 0.0) - 0.01,
                (centerPoint?.longitude ?: 0.0) - 0.01
            ),  // юго-запад
            Point(
                (centerPoint?.latitude ?: 0.0) + 0.01,
                (centerPoint?.longitude ?: 0.0) + 0.01
            )   // северо-восток
        )
    }

    /**
     * Built once at construction, so the user position passed here is whatever selectedPoint holds
     * at that moment.
     */
    private val suggestOptions = SuggestOptions()
        .setSuggestTypes(SuggestType.GEO.value)  // Только адреса/геообъекты
        .setUserPosition(selectedPoint)
        .setSuggestWords(true)  // Включаем покомпонентные подсказки

    /**
     * Opens the address-details bottom sheet for an address chosen in the view model. The camera
     * is recentred on its coordinates, then entrance, flat and floor can be edited before the
     * address is saved or deleted.
     */
    private fun renderContentBottom(address: DeliveryAddress) {
        // The listeners below close over this variable, and it is assigned only after the sheet is
        // shown at the end, so dismiss works only from clicks.
        var dialog: BottomSheetDialog? = null
        binding.searchView.clearFocus()
        binding.root.requestFocus()
        // Coordinates are strings, with latitude at index 0 and longitude at index 1; ["55.75",
        // "37.61"] gives Point(55.75, 37.61), while a missing or non-numeric entry gives null.
        val point = address.coordinates.getOrNull(0)
            ?.toDoubleOrNull()
            ?.let { lat ->
                val lng = address.coordinates.getOrNull(1)?.toDoubleOrNull()
                lng?.let { Point(lat, it) }
            }
        // The camera is skipped when it already sits on the point, avoiding a redundant jump when
        // the address came from searching at the camera centre.
        if (point != null && cameraTarget != point) {
            moveCamera(point)
        }
        val sheet = PopupDeliveryAddressBinding.inflate(layoutInflater, null, false)
        sheet.apply {
            addressText.setText(address.location)
            entranceText.setText(address.entrance)
            flatText.setText(address.apartment)
            floorText.setText(address.floor)


            // The delete action is shown only for addresses that already have an id; the id is
            // converted to Long for the view model.
            address.id?.let { addressId ->
                deleteAddress.show()
                deleteAddress.setOnClickListener {
                    viewModel.removeAddress(addressId.toLong())
                    dialog?.dismiss()
                }

            } ?: kotlin.run { deleteAddress.gone() }
            // Entrance and flat edits re-check the save button because both are required fields;
            // floor has no watcher since it does not affect enabling.
            entranceText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    updateSaveButtonState()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            })
            flatText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    updateSaveButtonState()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            })

            // Saves a copy of the address with the typed details, then closes the sheet and asks
            // the view model to navigate using the original navArgsMap.
            saveAddressButton.setOnClickListener {
                analytics.sendEvent(MainScreenEvent.CLICK_DELIVERY_SAVE_ADDRESS_ON_MAP_SCREEN)
                viewModel.addNewAddress(
                    address.copy(
                        entrance = entranceText.text.toString(),
                        floor = floorText.text.toString(),
                        apartment = flatText.text.toString(),
                    )
                )
                dialog?.dismiss()
                viewModel.navigateNext(sharedViewModel.navArgsMap)
            }
            guideline.setOnClickListener {
                requireActivity().hideKeyboard(it)
            }
            // Focuses the keyboard on the first empty field in the order entrance, flat, floor; if
            // all are filled, no keyboard is shown.
            if (entranceText.text.toString().isEmpty()) requireActivity().showKeyboard(entranceText)
            else if (flatText.text.toString()
                    .isEmpty()
            ) requireActivity().showKeyboard(flatText)
            else if (floorText.text.toString().isEmpty())
                requireActivity()
                    .showKeyboard(floorText)
            // Sets the initial button state for prefilled text, since the watchers fire only on
            // later edits.
            updateSaveButtonState()
        }
        // The helper's return value becomes the dialog referenced by the delete and save handlers.
        dialog = showNotificationSheet(sheet)
    }

    /**
     * Draws each zone as a filled polygon from its lat/lng list with no inner rings; a null list
     * draws nothing.
     */
    private fun renderDeliveryZones(zones: List<DeliveryMapFeature>?) {
        zones?.forEach { feature ->
            val points = feature.coordinates.map { Point(it.lat, it.lng) }
            val polygon = Polygon(LinearRing(points), ArrayList())
            map.mapObjects.addPolygon(polygon).apply {
                fillColor = parseColorWithOpacity(feature.fillColor, feature.fillOpacity)
                strokeWidth = feature.strokeWidth
                strokeColor = parseColorWithOpacity(feature.strokeColor, feature.strokeOpacity)
            }
        }
    }

    /**
     * Rebuilds the history chips from scratch on each emission, so the group always mirrors the
     * latest list.
     */
    private fun renderHistoryAddress(addresses: List<DeliveryAddress>) {
        binding.historyChipGroup.apply {
            removeAllViews()
            addresses.forEach { address -> renderHistoryChip(this, address) }
            applyEdgeMargins()
        }
    }

    /**
     * Sends the query to the suggest session inside searchBounds and pushes mapped suggestions
     * into the search view; errors are ignored, so the list simply stays as it was.
     */
    private fun requestSuggest(query: String) {
        suggestSession?.suggest(
            query,
            searchBounds,
            suggestOptions,
            object : SuggestSession.SuggestListener {
                override fun onResponse(response: SuggestResponse) {
                    // Responses can arrive after the fragment is detached, when touching the
                    // binding would fail.
                    if (!isAdded) return
                    binding.searchView.setSearchResult(response.items.mapSuggestions())
                }

                override fun onError(p0: Error) {

                }

            }
        )
    }

    /**
     * MapKit and search must be initialized before setupMapListeners touches the map and
     * setupSearch creates the search manager. The user-location layer is created only once
     * location permission is granted.
     */
    override fun initViews() {
        binding.root.applyToolbarInsets()
        MapKitFactory.initialize(requireContext())
        SearchFactory.initialize(requireContext())

        permissionManager.requestLocationPermission(
            onPermissionGranted = {
                enableUserLocation()
            }
        )
        setupMapListeners()
        setupSearch()
    }

    /**
     * A retry dialog for zone loading whose positive action reloads the zones; the message falls
     * back to a generic error string.
     */
    private fun showErrorMessageDeliveryZone(@StringRes message: Int = R.string.error_something_went_wrong) {
        showFragmentDialogWithMessagesDefaults(
            messageRes = message,
            positiveTextRes = R.string.action_try_again,
            negativeTextRes = R.string.action_close,
            positiveAction = { viewModel.loadDeliveryZones() },
            negativeAction = {}
        )
    }

    /**
     * Connects the view model streams to rendering. Search text drives suggestions,
     * selected-address events open the sheet, and loadable zone and search results toggle the
     * loader.
     */
    override fun initObservers() {

        launchOnStarted {
            // Collected only while the view is started, so each text change from the search view
            // becomes a suggest request.
            viewModel.searchText.collect(::requestSuggest)
        }

        viewModel.selectedAddress.observe(viewLifecycleOwner, EventObserver(::renderContentBottom))
        viewModel.historyAddresses.observe(viewLifecycleOwner, ::renderHistoryAddress)
        // Errors that handleCustomException recognises are mapped to a specific string via
        // ErrorMapper, and any other error uses the default message; both paths offer a retry.
        viewModel.deliveryZones.observe(viewLifecycleOwner) {
            it.handle(
                onLoading = { enableLoader() },
                onSuccess = { zones ->
                    onHideLoading()
                    renderDeliveryZones(zones)
                },
                onError = { error ->
                    onHideLoading()
                    handleCustomException(
                        error,
                        onKnownError = { showErrorMessageDeliveryZone(ErrorMapper.mapError(it)) },
                        onAnyError = { showErrorMessageDeliveryZone() })
                }
            )
        }
        // The result of a search at the camera centre; a non-null address is handed back through
        // selectAddress, and a failure offers to repeat searchAtCenter.
        viewModel.addressSearchResult.observe(viewLifecycleOwner, EventObserver {
            it.handle(
                onLoading = { enableLoader() },
                onSuccess = { address ->
                    onHideLoading()
                    address?.let { viewModel.selectAddress(it) }
                },
                onError = { error ->
                    onHideLoading()
                    handleCustomException(
                        error,
                        onAnyError = {
                            showFragmentDialogWithMessagesDefaults(
                                titleRes = R.string.error_something_went_wrong,
                                messageRes = R.string.error_try_again_later,
                                positiveTextRes = R.string.action_repeat,
                                negativeTextRes = R.string.action_close,
                                positiveAction = { searchAtCenter() },
                                negativeAction = {}
                            )
                        },
                    )
                }
            )
        })
        // Maps the three navigation events to the navigator or to popping the back stack, which
        // returns to the previous screen.
        viewModel.navigationEvents.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                NavigationEvent.NavigateToMethods -> {
                    navigator.openDeliveryNext()
                }

                is NavigationEvent.NavigateToPoint -> navigator.openDeliveryLocation(it.id)
                NavigationEvent.NavigateToOrder -> findNavController().popBackStack()
            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyFragmentSettings()
    }

    /**
     * The MapKit instance is started before the map view, and onStop reverses that order; location
     * updates run only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        MapKitFactory.getInstance().onStart()
        binding.deliveryMapView.onStart()
        startLocationRequest()
    }

    override fun onStop() {
        binding.deliveryMapView.onStop()
        MapKitFactory.getInstance().onStop()
        stopLocationRequest()
        super.onStop()
    }

    /**
     * Reports disabled geolocation with a toast when the tracker calls onEmpty with false, and
     * otherwise tracks each new fix.
     */
    private fun startLocationRequest() {
        locationProvider.startLocationUpdate(
            onEmpty = { isEnabled ->
                if (!isEnabled)
                    requireContext().showToastRes(R.string.geolocation_is_not_enabled)
            },
            onLocationUpdate = { latitude, longitude ->
                val point = Point(latitude, longitude)
                if (selectedPoint == null &&
                    sharedViewModel.address == null &&
                    !cameraMovedByGesture
                ) {
                    // The camera follows the device only for the first fix, and only when no
                    // address came through the arguments and the user has not moved the map.
                    moveCamera(point)
                }
                selectedPoint = point
            },
        )
    }

    private fun stopLocationRequest() {
        locationProvider.stopLocationUpdate()
    }

    /**
     * Inflates one chip per history address, detached from the group until it is added at the end.
     */
    private fun renderHistoryChip(
        chipGroup: ChipGroup,
        address: DeliveryAddress
    ) {
        val chip = layoutInflater.inflate(
            R.layout.widget_showcase_chip_map,
            chipGroup,
            false
        ) as Chip

        chip.text = address.location

        // Parsed the same way as in renderContentBottom; an unparsable address still gets a chip,
        // but tapping it does nothing.
        val point = address.coordinates.getOrNull(0)
            ?.toDoubleOrNull()?.let { lat ->
                address.coordinates.getOrNull(1)?.toDoubleOrNull()?.let { lng ->
                    Point(lat, lng)
                }
            }

        point?.let {
            chip.setOnClickListener {
                moveCamera(point, true)
            }
        }
        chipGroup.addView(chip)
    }

    /**
     * Address, flat and entrance must be non-blank to save; floor may be empty.
     */
    private fun PopupDeliveryAddressBinding.updateSaveButtonState() {
        saveAddressButton.isEnabled = !addressText.text.isBlank() &&
                !flatText.text.toString().isBlank() &&
                !entranceText.text.toString().isBlank()
    }

    override fun enableLoader() {
        binding.loader.show()
    }

    override fun onHideLoading() {
        binding.loader.gone()
    }

    // Builds an ARGB color from "#RRGGBB" and an opacity in the range 0..1
    private fun parseColorWithOpacity(colorString: String, opacity: Double): Int {
        // Opacity is truncated to whole percent, then scaled to 0..255 and written as two hex
        // digits; 0.5 gives 50 * 255 / 100 = 127, which is "7f", so "#RRGGBB" becomes "#7fRRGGBB".
        val alpha = ((opacity * 100).toInt() * 255 / 100).toString(16).padStart(2, '0')
        val color = "#$alpha${colorString.substring(1)}"
        return Color.parseColor(color)
    }

    private val map: Map
        get() = binding.deliveryMapView.mapWindow.map

    /**
     * The point currently at the centre of the map, used both for reverse geocoding and for the
     * skip check in renderContentBottom.
     */
    private val cameraTarget: Point
        get() = binding.deliveryMapView.mapWindow.map.cameraPosition.target

    /**
     * Reverse-geocodes the camera centre and passes the first result to the view model, along with
     * the target captured before the request.
     */
    private fun searchAtCenter() {
        val target = cameraTarget
        // The session is kept in a field so it stays referenced while the request runs; a new call
        // replaces the previous one.
        searchSession = searchManager?.submit(
            target,
            16,
            SearchOptions(),
            object : Session.SearchListener {
                override fun onSearchResponse(response: Response) {
                    if (!isAdded) return
                    (response.collection.children.firstOrNull())
                        ?.obj?.let {
                            // The city is the first comma-separated part of the description, so
                            // "City, Country" gives "City"; missing values become empty strings.
                            viewModel.chooseAddress(
                                address = it.name ?: "",
                                city = it.descriptionText?.split(",")?.firstOrNull() ?: "",
                                point = target
                            )
                        }
                }

                override fun onSearchError(error: Error) {
                    if (!isAdded) return
                    requireContext().showToastRes(R.string.location_is_not_found)

                }
            }
        )
    }

    /**
     * Registers the gesture listener, then jumps straight to the view model's current location if
     * one is known.
     */
    private fun setupMapListeners() = with(binding) {
        map.addCameraListener(cameraListener)
        // Instant move with the default zoom, before any live location fix arrives.
        viewModel.getCurrentLocation()?.let { moveCamera(it) }
        locationButton.setOnClickListener {
            analytics.sendEvent(MainScreenEvent.CLICK_DELIVERY_LOCATION_ON_MAP_SCREEN)
            selectedPoint?.let { point ->
                moveCamera(point, true)
            }
        }
        continueButton.setOnClickListener {
            analytics.sendEvent(MainScreenEvent.CLICK_DELIVERY_SELECTED_ON_MAP_SCREEN)
            searchAtCenter()
        }
    }

    /**
     * A combined search manager serves both the suggest session and the full searches; the text
     * listener feeds the view model, whose searchText flow then calls requestSuggest.
     */
    private fun setupSearch() {
        searchManager = SearchFactory.getInstance()
            .createSearchManager(SearchManagerType.COMBINED)
        suggestSession = searchManager?.createSuggestSession()
        binding.searchView.apply {
            setTextChangeListener(viewModel::updateSearchText)
            setItemClickListener(::itemClicked)
            setClearBtnClickListener { requireActivity().hideKeyboard(it) }
        }
    }

    /**
     * Shows the device location with heading and the custom marker; if the GPS provider is off, a
     * dialog offers to open system location settings.
     */
    private fun enableUserLocation() {
        val userLocationLayer =
            MapKitFactory.getInstance().createUserLocationLayer(binding.deliveryMapView.mapWindow)

        userLocationLayer.isVisible = true
        userLocationLayer.isHeadingEnabled = true
        userLocationLayer.setObjectListener(userLocationListener)
        if (!isGpsEnabled()) {
            val title = getString(R.string.location_disabled)
            val message = getString(R.string.message_location_disabled)
            val actionButton = getString(R.string.action_to_settings)
            val actionCancel = getString(R.string.action_cancel)
            showFragmentConfirmDialogDefaults(
                title = title,
                message = message,
                positiveText = actionButton,
                negativeText = actionCancel,
                positiveAction = {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                },
                negativeAction = {}
            )
        }
    }

    /**
     * Checks only the GPS provider, so network-only location still counts as disabled.
     */
    private fun isGpsEnabled(): Boolean {
        val locationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Runs a text search limited to the visible map area when a suggestion is tapped.
     */
    private fun itemClicked(query: String) {
        searchSession = searchManager?.submit(
            query,
            VisibleRegionUtils.toPolygon(map.visibleRegion),
            SearchOptions(),
            object : Session.SearchListener {
                // Results without a point geometry are skipped, so the camera goes to the first
                // usable result, and nothing happens if there is none.
                override fun onSearchResponse(response: Response) {
                    if (!isAdded) return
                    // Moves the camera to the first result that has a point.
                    response.collection.children.mapNotNull { item ->
                        item.obj?.geometry?.firstOrNull()?.point
                    }.firstOrNull()?.let { point -> moveCamera(point, true) }
                }

                override fun onSearchError(error: Error) {
                    if (!isAdded) return
                    requireContext().showToastRes(R.string.location_is_not_found)
                }
            }
        )
    }

    /**
     * Centres the map at zoom 17 with no azimuth or tilt. isZoom selects a one-second smooth
     * animation; otherwise the jump is instant. Calls made while the fragment is not added are
     * ignored.
     */
    private fun moveCamera(point: Point, isZoom: Boolean = false) {
        if (isAdded) {
            map.move(
                CameraPosition(
                    point,
                    FIND_ZOOM.toFloat(), 0f, 0f
                ),
                if (isZoom) Animation(Animation.Type.SMOOTH, 1f)
                else Animation(Animation.Type.LINEAR, 0f), null
            )
        }
    }

    companion object {
        /**
         * The zoom level used for every camera move in this screen.
         */
        private const val FIND_ZOOM = 17
    }
}
