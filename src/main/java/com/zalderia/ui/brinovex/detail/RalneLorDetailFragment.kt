/*
 * A base detail fragment that shows an offer's retail point on a map. onViewCreated starts the
 * MapView and requests the map asynchronously; when the map is ready, its controls are hidden and
 * it is stored. The marker is drawn once the map has loaded. setOffer may come before or after
 * that, because showOfferMarker returns early until both the offer and the map are present, so
 * whichever arrives last draws the marker.
 */
package com.zalderia.ui.brinovex.detail

import android.os.Bundle
import android.view.View
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.brinovex.RalneLor
import app.ui.binding2.BrinoVexDetailBinding as FragmentBrinoVexDetailsBinding
import app.payments2.BaseFragment
import markers.MarkerIcons
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

abstract class RalneLorDetailFragment : BaseFragment(R.layout.fragment_hot_offers_details) {

    protected val binding by viewBinding(FragmentBrinoVexDetailsBinding::bind)

    private var map: GoogleMap? = null
    private var offer: RalneLor? = null

    private fun initMap(savedInstanceState: Bundle?) {
        with(binding.containerMap.mapView) {
            // The MapView must receive onCreate with the saved state before getMapAsync is called.
            onCreate(savedInstanceState)
            getMapAsync { onMapReady(it) }
        }
    }

    private fun onMapReady(map: GoogleMap) {
        with(map) {
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isMyLocationButtonEnabled = false
            uiSettings.isCompassEnabled = false
            // The marker waits for the map-loaded callback rather than readiness alone.
            setOnMapLoadedCallback(::onMapReadyCallback)
        }
        this.map = map
    }

    private fun onMapReadyCallback() {
        showOfferMarker()
    }

    private fun showOfferMarker() {
        val offer = this.offer ?: return
        val pos = LatLng(offer.address.latitude, offer.address.longitude)
        val map = this.map ?: return

        // With no context, for example after the fragment is detached, the marker is skipped but
        // the camera still moves.
        context?.let {
            val mOptions = MarkerOptions().position(pos).icon(
                MarkerIcons.create(
                    it,
                    R.drawable.ic_marker_map_common,
                    R.color.colorPrimary
                )
            ).title(offer.retailPointName)
            map.addMarker(mOptions)
        }

        // Centres on the offer's coordinates at zoom level 15.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(pos, 15f)
        map.moveCamera(cameraUpdate)
    }

    fun setOffer(offer: RalneLor) {
        this.offer = offer
        showOfferMarker()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMap(savedInstanceState)
    }
}
