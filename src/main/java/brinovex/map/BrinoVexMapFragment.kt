/*
 * Hosts a MapView that shows offers as clustered markers and forwards each fragment lifecycle
 * callback to it. When the async map arrives, onMapReady turns off the built-in controls, builds
 * the cluster manager and wires the listeners. It then animates to the current location and only
 * afterwards stores googleMap. loadMarkers keeps the local item list and the cluster manager
 * filled with the same instances. The selection helpers loop over that list and re-add each
 * changed item to the cluster manager. Cluster and marker clicks either zoom in or hand the chosen
 * offers to the base fragment's showBrinoVex.
 */
package brinovex.map

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.brinovex.RalneLor
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager

class BrinoVexMapFragment : BaseBrinoVexMapFragment() {

    /**
     * Assigned in onViewCreated; every lifecycle forward below assumes it is already set.
     */
    private lateinit var mapView: MapView

    /**
     * Null until getMapAsync delivers a map and again after onDestroyView, so callers use safe
     * calls.
     */
    private var googleMap: GoogleMap? = null

    private var clusterManager: ClusterManager<RalneLorClusterItem>? = null

    /**
     * The fragment's own copy of the current cluster items; selection loops and the nearest-offer
     * framing read it, not the cluster manager.
     */
    private var brinoVex = mutableListOf<RalneLorClusterItem>()

    /**
     * Dropping the map and cluster references lets a recreated view start with a fresh map and
     * manager.
     */
    override fun onDestroyView() {
        mapView.onDestroy()
        brinoVex = mutableListOf()
        googleMap = null
        clusterManager = null
        super.onDestroyView()
    }

    /**
     * If this runs before the map is ready, clusterManager is null, so only the local list is
     * refilled and nothing is drawn.
     */
    override fun loadMarkers(brinoVex: List<RalneLor>) {
        this.brinoVex.clear()
        clusterManager?.clearItems()
        this.brinoVex.addAll(brinoVex.map(::RalneLorClusterItem))
        // toList hands the manager a snapshot, so a later clear of the local list leaves that
        // collection untouched.
        clusterManager?.addItems(this.brinoVex.toList())
        clusterManager?.cluster()
    }

    /**
     * Enabling the my-location layer needs a location permission at runtime; the lint check is
     * suppressed here.
     */
    @SuppressLint("MissingPermission")
    override fun onMapCenterChanged(userLocation: com.zalderia.staff.domain.models.LatLng) {
        googleMap?.isMyLocationEnabled = true
        moveToUserLocation(userLocation)
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onBackPressed() {
        if (googleMap != null) {
            // Does nothing until the map exists and at least one marker is loaded.
            if (brinoVex.isNotEmpty()) setupMapCallbacks()
        }
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView = view.findViewById(R.id.map_hot_offers)
        initMap(savedInstanceState)
    }

    protected fun initMap(savedInstanceState: Bundle?) {
        // MapView.onCreate has to run before getMapAsync and the other forwarded lifecycle calls.
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync { onMapReady(it) }
    }

    private fun onMapReady(map: GoogleMap) {
        with(map.uiSettings) {
            setZoomControlsEnabled(false)
            setMyLocationButtonEnabled(false)
            setCompassEnabled(false)
        }
        setupClusterManager(map)
        // The loaded callback routes through onCameraIdle to onBackPressed, which checks
        // googleMap, and googleMap is only stored at the end of this method.
        map.setOnMapLoadedCallback { onCameraIdle() }
        map.setOnMapClickListener { onMapClicked(it) }
        // Starts on the current location at zoom 12 with a 400 ms animation.
        viewModel.getCurrentLocation().run {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 12f), 400, null)
        }
        googleMap = map
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    private fun setupClusterManager(map: GoogleMap) {
        clusterManager = ClusterManager<RalneLorClusterItem>(
            context, map
        ).apply {
            // The manager is installed as the map's camera-idle and marker-click listener, so it
            // reclusters after camera moves and routes taps to the cluster and item listeners set
            // below.
            map.setOnCameraIdleListener(this)
            map.setOnMarkerClickListener(this)
            setRenderer(
                RalneLorClusterRenderer(
                    requireContext(),
                    layoutInflater,
                    map,
                    this
                )
            )
            setAlgorithm(com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm())
            setOnClusterClickListener { handleClusterClick(it) }
            setOnClusterItemClickListener { onClusterItemClick(it) }
        }
    }

    private fun onCameraIdle() {
        onBackPressed()
    }

    /**
     * The tapped position is not used; any tap on empty map clears selection and closes the sheet.
     */
    private fun onMapClicked(lng: LatLng) {
        deselectAll()
        dismissBottomSheet()
    }

    private fun moveToUserLocation(lng: com.zalderia.staff.domain.models.LatLng) {
        val coord = LatLng(lng.lat, lng.lng)
        // With markers loaded, the view model frames the nearest one; with none, or a null update,
        // the camera simply centres on the user at zoom 12.
        if (brinoVex.isNotEmpty()) {
            val cu = viewModel.cameraUpdateForNearest(
                requireContext().resources.displayMetrics,
                coord,
                brinoVex
            )
            if (cu != null) {
                googleMap?.animateCamera(cu, 400, null)
            } else moveCameraTo(coord)
        } else {
            moveCameraTo(coord)
        }
    }

    private fun moveCameraTo(u: LatLng) {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(u, 12f), 400, null)
    }

    private fun deselectItem(item: RalneLorClusterItem) {
        // Relies on the renderer installed in setupClusterManager.
        val r = clusterManager?.renderer as RalneLorClusterRenderer
        // the item is removed and added again so the cluster manager picks up its new state
        clusterManager?.removeItem(item)
        item.selected = false
        clusterManager?.addItem(item)
        r.setItemSelected(item, false)
    }

    private fun toggleItem(item: RalneLorClusterItem) {
        val r = clusterManager?.renderer as RalneLorClusterRenderer
        clusterManager?.removeItem(item)
        item.selected = !item.selected
        clusterManager?.addItem(item)
        r.setItemSelected(item, item.selected)
    }

    private fun deselectAll() {
        brinoVex.forEach {
            if (it.selected) deselectItem(it)
        }
    }

    /**
     * Items are compared by identity, since the item class defines no equals. Example: with A
     * selected, tapping B deselects A and selects B, and tapping B again deselects it.
     */
    private fun selectItemExclusively(item: RalneLorClusterItem) {
        brinoVex.forEach {
            if (it == item) toggleItem(it)
            else if (it.selected) deselectItem(it)
        }
    }

    private fun zoomToClusterPosition(cluster: Cluster<RalneLorClusterItem>) {
        // Zooms in by 1.5 levels on the cluster, e.g. from 12 to 13.5; a missing position falls
        // back to 0,0.
        googleMap!!.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    cluster.position?.latitude ?: 0.0,
                    cluster.position?.longitude ?: 0.0
                ),
                googleMap!!.cameraPosition.zoom + 1.5f
            ), 400, null
        )
    }

    private fun handleClusterClick(cluster: Cluster<RalneLorClusterItem>): Boolean {
        onClusterClick()
        googleMap?.also {
            // Example: a cluster tapped at zoom 12 zooms to 13.5, and a second tap, now above 13,
            // lists all its offers instead.
            if (it.cameraPosition.zoom > 13) {
                showBrinoVex(cluster.items.map { cluster ->
                    cluster.ralneLor.toRalneLorItem()
                })
            } else zoomToClusterPosition(cluster)
        } ?: return false
        return true
    }

    private fun onClusterItemClick(item: RalneLorClusterItem): Boolean {
        onMarkerClick(item.ralneLor)
        selectItemExclusively(item)
        showBrinoVex(listOf(item.ralneLor.toRalneLorItem()))
        // True consumes the tap, so the default marker click behaviour does not also run.
        return true
    }

}
