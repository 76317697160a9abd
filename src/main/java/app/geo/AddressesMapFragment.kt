/*
 * Shows filtered places as clustered pins on a Yandex map and keeps the camera and a bottom sheet
 * of place details in step with them. initObservers combines three flows: the saved camera state
 * from this fragment's view model, and the selected location and filtered places from the
 * activity-scoped view model. Each emission redraws pins if the list changed, then positions the
 * camera unless the user has moved it. Tapping a pin, or a cluster when zoomed in past 16, opens a
 * sheet listing those places; other cluster taps zoom in. onStop saves the camera target and zoom,
 * clears the stored places and the gesture flag, and dismisses the sheet, so the next start
 * restores the position and redraws the pins.
 */
package app.geo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.events.MainScreenEvent
import app.analytics.events.PlaceEvent
import app.payments2.BaseFragment
import app.lifecycle.clearTransitions
import app.lifecycle.launchOnStarted
import app.mapper2.ParamsMapper
import app.popup.showBottomSheetOnLayout
import app.ui.utils.dpToPxFloat
import app.ui2.ClusterMarkerFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalderia.analytics.model.PlaceParams
import app.ui.binding2.AddressesMapBinding as FragmentAddressesMapBinding
import app.ui.binding2.MarkerInfoBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.LatLng
import com.zalderia.staff.domain.models.place.Place
import com.zalderia.ui.addresses.AddressesParentViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.ScreenRect
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterTapListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.ImageProvider
import com.yandex.runtime.ui_view.ViewProvider
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlin.math.max
import navigation.PlaceAnalytics
import place.ui.UiPlace
import ui.place.PlaceAdapter

class AddressesMapFragment : BaseFragment(R.layout.fragment_addresses_map), PlaceAnalytics {

    /**
     * Stores the camera target and zoom saved in onStop; when its cameraState is not null,
     * initObservers restores it instead of fitting the camera to the places.
     */
    override val viewModel by viewModels<CameraState>()
    /**
     * Scoped to the host activity, so its selected location and filtered places outlive this
     * fragment's stop and start.
     */
    private val addressesViewModel by activityViewModels<AddressesParentViewModel>()
    private val binding by viewBinding { fragment: Fragment ->
        FragmentAddressesMapBinding.bind(fragment.requireView())
    }
    /**
     * One adapter is reused for every sheet; each showMarkerInfo call replaces its list and
     * attaches it to a newly inflated RecyclerView.
     */
    private val markerInfoManager by lazy { PlaceAdapter() }
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Set by a map gesture or the location button; while true, emissions in initObservers no
     * longer move the camera, until onStop resets it.
     */
    private var cameraMovedByGesture = false

    /**
     * Mirrors the pins currently drawn; the tap listeners match the Int id in each placemark's
     * userData against these places.
     */
    private val places = ArrayList<UiPlace>()
    private val placemarkObjects = ArrayList<PlacemarkMapObject>()
    /**
     * Read through the binding on every access, so it needs the view to exist.
     */
    private val map: Map get() = binding.addressesMapMapView.mapWindow.map

    /**
     * A pin with no matching place does nothing, but the listener still returns true, so the tap
     * is treated as handled.
     */
    private val placemarkTapListener = MapObjectTapListener { mapObject: MapObject, _ ->
        val tappedPlaceId = (mapObject as? PlacemarkMapObject)?.userData as? Int
        val tappedPlace = places.find { it.id == tappedPlaceId }

        tappedPlace?.let {
            logMarkerClick(it.place)
            showMarkerInfo(listOf(it))
        }

        true
    }

    private val clusterTapListener = ClusterTapListener { cluster ->
        logClusterClick()
        val zoom = map.cameraPosition.zoom
        // Past zoom 16, a cluster opens as a list instead of zooming further: at zoom 17, a
        // cluster of 3 pins opens a sheet with those 3 places; at zoom 12, the camera moves to the
        // cluster at 13.5.
        if (zoom > 16f) {
            showMarkerInfo(
                places.filter { uiPlace ->
                    cluster.placemarks.any {
                        it.userData is Int && it.userData == uiPlace.id
                    }
                }
            )
        } else {
            val geometry = cluster.appearance.geometry
            zoomInToPoint(geometry)
        }
        true
    }

    /**
     * Runs for each cluster MapKit forms: it draws a view showing the number of pins in the
     * cluster and attaches the shared cluster tap listener.
     */
    private val clusterListener = ClusterListener { cluster ->
        cluster.appearance.setView(
            ViewProvider(
                ClusterMarkerFactory.createClusterView(requireContext(), cluster.placemarks.size)
            )
        )
        cluster.addClusterTapListener(clusterTapListener)
    }

    /**
     * Only user gestures set the flag; moves made by moveCamera, fitCameraToPlaces and
     * zoomInToPoint leave it as it is.
     */
    private val cameraListener = CameraListener { _, _, reason, _ ->
        if (reason == CameraUpdateReason.GESTURES)
            cameraMovedByGesture = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearTransitions()
    }

    override fun onStart() {
        super.onStart()
        // MapKit and the MapView both need start and stop forwarded; onStop calls them in the
        // reverse order.
        MapKitFactory.getInstance().onStart()
        binding.addressesMapMapView.onStart()
    }

    override fun onStop() {
        binding.addressesMapMapView.onStop()
        MapKitFactory.getInstance().onStop()
        // With the list emptied, the next non-empty emission differs in size, so updatePlacemarks
        // redraws every pin.
        places.clear()
        // On the next start, cameraState is not null, so the combined flow returns to this
        // position instead of refitting to the places.
        viewModel.setCameraInfo(
            CameraState.CameraInfo(
                LatLng(map.cameraPosition.target.latitude, map.cameraPosition.target.longitude),
                map.cameraPosition.zoom
            )
        )
        cameraMovedByGesture = false
        dismissBottomSheet()
        super.onStop()
    }

    override fun trackPlaceViewed(place: PlaceParams) = screenTracker.trackPlaceEvent(PlaceEvent.CALL_PLACE_ON_MAP_SCREEN, place)
    override fun trackPlaceSelected(place: PlaceParams) = screenTracker.trackPlaceEvent(PlaceEvent.CLICK_PLACE_ON_MAP_SCREEN, place)
    override fun trackPlaceShared(place: PlaceParams) = screenTracker.trackPlaceEvent(PlaceEvent.DIRECTION_PLACE_ON_MAP_SCREEN, place)
    override fun trackPlaceBooked(place: PlaceParams) = screenTracker.trackPlaceEvent(PlaceEvent.CLICK_RESERVE_ON_MAP_SCREEN, place)

    override fun initObservers() {
        // combine emits only once all three flows have emitted, and then again on every change of
        // any of them. The onEach steps run before combining, so the pins and the button
        // visibility update even when the camera stays put.
        launchOnStarted {
            combine(
                viewModel.cameraState,
                addressesViewModel.getSelectedLatLng().onEach {
                    setLocationButtonVisibility(it != null)
                },
                addressesViewModel.getFilteredPlaces().onEach {
                    updatePlacemarks(it)
                },
            ) { cameraState, selectedLatLng, places ->
                if (!cameraMovedByGesture) {
                    if (cameraState != null) {
                        moveCamera(cameraState.latLng, cameraState.zoom, false)
                    } else {
                        // With no saved camera state, the camera frames the selected location, or
                        // the fallback selectedLocation, together with all places.
                        fitCameraToPlaces(selectedLatLng ?: addressesViewModel.selectedLocation, places)
                    }
                }
            }.collect()
        }
    }

    override fun observeViewModel() {
        // Initializes MapKit before initUserLocation calls getInstance.
        MapKitFactory.initialize(requireContext())
        initUserLocation()
        map.addCameraListener(cameraListener)
        binding.addressesMapLocationButton.setOnClickListener {
            // Setting the flag stops later emissions from pulling the camera away. The zoom is at
            // least 15: from 12 it becomes 15, while 17 stays 17. If no location is selected,
            // moveCamera does nothing.
            cameraMovedByGesture = true
            moveCamera(addressesViewModel.getSelectedLatLng().value, max(15f, map.cameraPosition.zoom), true)
        }
    }

    private fun setLocationButtonVisibility(visible: Boolean) {
        binding.addressesMapLocationButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun initUserLocation() {
        val mapKit = MapKitFactory.getInstance()
        mapKit.createUserLocationLayer(binding.addressesMapMapView.mapWindow).apply {
            isVisible = true
            isHeadingEnabled = true
        }
    }

    private fun updatePlacemarks(updatedPlaces: List<UiPlace>) {
        val isListSizeEqual = updatedPlaces.size == places.size
        // Same amount of places in the same category: the pins stay, only the stored list is replaced
        if (isListSizeEqual &&
            updatedPlaces.firstOrNull()?.place?.categoryName == places.firstOrNull()?.place?.categoryName
        ) {
            places.clear()
            places.addAll(updatedPlaces)
            return
        }

        // Otherwise all map objects are removed and rebuilt. Each place becomes a pin with the
        // common icon and its id in userData, so the tap listeners can find it.
        map.mapObjects.clear()
        placemarkObjects.clear()

        val clusterizedCollection =
            map.mapObjects.addClusterizedPlacemarkCollection(clusterListener)
        for (place in updatedPlaces) {
            val placemark = clusterizedCollection.addPlacemark()
            placemark.geometry = Point(place.place.lat, place.place.lng)
            placemark.setIcon(
                ImageProvider.fromBitmap(
                    ClusterMarkerFactory.renderIconBitmap(
                        requireContext(), R.drawable.ic_marker_map_common
                    )
                )
            )

            placemark.addTapListener(placemarkTapListener)
            placemark.userData = place.id
            placemarkObjects.add(placemark)
        }
        // Clustering runs once, after all pins are added; 30.0 and 25 are the cluster radius and
        // the zoom limit passed to MapKit.
        clusterizedCollection.clusterPlacemarks(30.0, 25)

        places.clear()
        places.addAll(updatedPlaces)
    }

    private fun logClusterClick() {
        val screenAnalytics = screenTracker
        screenAnalytics.trackMainScreenEvent(MainScreenEvent.CLICK_PLACE_CLUSTER_ON_MAP_SCREEN)
    }

    private fun logMarkerClick(place: Place) {
        val screenAnalytics = screenTracker
        screenAnalytics.trackPlaceEvent(PlaceEvent.CLICK_MARKER_ON_MAP_SCREEN, ParamsMapper.toPlaceParams(place))
    }

    /**
     * Does nothing when the fragment is detached or there is no target. A non-smooth move uses a
     * zero-length linear animation, so the camera jumps at once.
     */
    private fun moveCamera(latLng: LatLng?, zoom: Float, smooth: Boolean) {
        if (isAdded && latLng != null) map.move(
            CameraPosition(Point(latLng.lat, latLng.lng), zoom, 0.0f, 0.0f),
            if (smooth) Animation(Animation.Type.SMOOTH, 0.5f) else Animation(Animation.Type.LINEAR, 0f),
            null
        )
    }

    /**
     * Builds a box around the location and the places, then fits it into the map window inset by
     * 15 dp on each side. When the location button is visible, its height plus margin is also kept
     * clear at the bottom. For example, in a 1000×2000 px window with 40 px padding and a 200 px
     * button margin, the focus rect is (40,40)–(960,1760).
     */
    private fun fitCameraToPlaces(userLocation: LatLng, places: List<UiPlace>) {
        val boundingBox = PlaceGeometry.toGeometry(userLocation, places)
        val window = binding.addressesMapMapView.mapWindow
        val padding = dpToPxFloat(15)
        val azimuthAndTilt = 0f
        val myLocationButtonMargin =
            if (binding.addressesMapLocationButton.visibility == View.VISIBLE) {
                resources.getDimension(R.dimen.my_location_height) + resources.getDimension(R.dimen.margin_30)
            } else {
                0f
            }
        val focusRect = ScreenRect(
            ScreenPoint(padding, padding),
            ScreenPoint(window.width() - padding, window.height() - myLocationButtonMargin - padding)
        )

        val position = map.cameraPosition(boundingBox, azimuthAndTilt, azimuthAndTilt, focusRect)

        map.move(position)
    }

    /**
     * Each call inflates a new sheet layout and keeps the newest dialog, so that onStop can
     * dismiss it.
     */
    private fun showMarkerInfo(places: List<UiPlace>) {
        markerInfoManager.submitList(places)

        val markerInfoBinding = MarkerInfoBinding.inflate(LayoutInflater.from(context), null, false)
        markerInfoManager.attachTo(markerInfoBinding.markerRecycler)

        bottomSheetDialog = showBottomSheetOnLayout(markerInfoBinding)
    }

    /**
     * Centers on the tapped cluster and zooms in 1.5 levels with a half-second smooth animation,
     * for example from 12 to 13.5.
     */
    private fun zoomInToPoint(point: Point) {
        if (!isAdded) return

        val currentZoom = map.cameraPosition.zoom
        val newZoom = currentZoom + 1.5f

        val cameraPosition = CameraPosition(point, newZoom, 0f, 0f)
        map.move(
            cameraPosition,
            Animation(Animation.Type.SMOOTH, 0.5f),
            null
        )
    }

    private fun dismissBottomSheet() {
        bottomSheetDialog?.dismiss()
    }
}
