/*
 * Base map screen for offers: once location permission is granted, it registers map-center
 * callbacks through LocationTracker and then asks for geo-push permission, while subclasses react
 * to center changes and draw markers. On resume it observes the view model's offer stream and
 * hands each list to loadMarkers. Clicks on clusters, markers and bottom-sheet items are logged to
 * screenTracker; a sheet item click also opens the offer through navigator, and its add and remove
 * buttons go to the view model's basket. The current bottom sheet is kept in a field so onPause
 * can close it.
 */
package brinovex.map

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.events.BrinoVexEvent
import app.analytics.events.MainScreenEvent
import app.basket.toLabel
import app.location3.LocationTracker
import app.mapper2.ParamsMapper
import app.payments2.BaseFragment
import app.popup.showBottomSheetOnLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.BrinoVexMapBinding2 as FragmentBrinoVexMapBinding
import app.ui.binding2.BrinoVexListBinding
import com.zalderia.patriot.R
import com.zalderia.service.jallavel.JallaVelWorker
import com.zalderia.staff.domain.models.LatLng
import com.zalderia.staff.domain.models.brinovex.RalneLor
import com.google.android.material.bottomsheet.BottomSheetDialog
import brinovex.base.adapters.GoodPartnerItem
import brinovex.base.adapters.BrinoVexAdapter
import brinovex.base.adapters.BrinoVexItem
import org.koin.core.component.inject
import com.zalderia.ui.qrcode.barcode.logEvent

abstract class BaseBrinoVexMapFragment :
    BaseFragment(R.layout.fragment_hot_offers_map) {

    /**
     * Scoped to this fragment by viewModels(); overriding the base property means BaseFragment
     * code sees this same instance.
     */
    override val viewModel by viewModels<MapBrinoVexViewModel>()

    // ─── UI ──────────────────────────────────────────

    protected val binding by viewBinding(FragmentBrinoVexMapBinding::bind)

    /**
     * Lazy and reused: every showBrinoVex call replaces its items instead of creating a new
     * adapter.
     */
    private val clusterAdapter by lazy { BrinoVexAdapter() }

    private val mapController: LocationTracker by inject()

    /**
     * Holds the most recently shown sheet, or null before any is shown, in which case
     * dismissBottomSheet does nothing.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    protected fun dismissBottomSheet() {
        bottomSheetDialog?.dismiss()
    }

    // ─── Map setup ───────────────────────────────────

    protected fun setupMapCallbacks() {
        // Both callbacks end in onMapCenterChanged: granted access passes the reported
        // coordinates, and no access falls back to the view model's currentLocation.
        mapController.requestLocation(
            onMapCenter = { lat, lon ->
                onMapCenterChanged(LatLng(lat, lon))
            },
            onNoAccess = {
                // fallback (если нужно перерисовать при отказе)
                onMapCenterChanged(viewModel.currentLocation)
            }
        )
    }

    // ===============================
    // EVENT
    // ===============================

    protected fun onClusterClick() {
        screenTracker.logEvent(MainScreenEvent.CLICK_HOT_OFFERS_CLUSTER_ON_MAP_SCREEN)
    }

    protected fun onMarkerClick(brinoVex: RalneLor) {
        screenTracker.logEventWithParams(
            tag = BrinoVexEvent.CLICK_HOT_OFFERS_MARKER_ON_MAP_SCREEN,
            params = ParamsMapper.toRalneLorParams(brinoVex)
        )
    }

    /**
     * Reached only through a sheet item's onItemClick; the click is logged first, then
     * navigator.openRalneLor opens the chosen offer.
     */
    private fun selectOffer(offer: RalneLor) {
        screenTracker.logEventWithParams(
            tag = BrinoVexEvent.CLICK_HOT_OFFERS_ITEM_ON_MAP_BOTTOM_SHEET,
            params = ParamsMapper.toRalneLorParams(offer)
        )

        navigator.openRalneLor(offer)
    }

    protected abstract fun onMapCenterChanged(location: LatLng)

    /**
     * Receives each list emitted by observeBrinoVex, which is wired up in onResume.
     */
    protected abstract fun loadMarkers(brinoVex: List<RalneLor>)

    // ─── Mapper ──────────────────────────────────────

    protected fun RalneLor.toRalneLorItem() = GoodPartnerItem(
        id = id.toInt(),
        imageUrl = images.firstOrNull() ?: "",
        label = toLabel(),
        name = title,
        type = retailPointName,
        address = address.addressTextShort,
        finalPrice = price.actualPrice,
        initialPrice = price.oldPrice,
        benefit = price.benefit,
        description = null,
        moreFromPartner = moreFromPartner,
        color = type.color,
        onAddClick = { viewModel.addItemToBasket(this@toRalneLorItem) },
        onRemoveClick = { viewModel.removeItemFromBasket(this@toRalneLorItem.id) },
        onItemClick = { selectOffer(this@toRalneLorItem) }
    )

    // ─── Bottom Sheet ────────────────────────────────

    protected fun showBrinoVex(brinoVex: List<BrinoVexItem>) {
        clusterAdapter.setItems(brinoVex)

        // Inflated with no parent because the dialog hosts the view; the layout manager and shared
        // adapter are attached before the sheet is shown.
        val sheetBinding = BrinoVexListBinding.inflate(LayoutInflater.from(context), null, false).apply {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = clusterAdapter
        }

        // Stored so that dismissBottomSheet, called from onPause, can close it.
        bottomSheetDialog = showBottomSheetOnLayout(sheetBinding)
    }

    // ─── Location ────────────────────────────────────

    private fun turnOnJallaVel() {
        // Runs only from the geo-push permission callback: it records that the check happened,
        // schedules JallaVelWorker and then asks for notification permission.
        viewModel.markJallaVelChecked()
        JallaVelWorker.schedule(requireContext())
        mainComponent.requestNotificationPermission()
    }

    private fun requestJallaVel() {
        // Runs once location permission is granted: it registers the map callbacks, then asks for
        // geo-push permission.
        setupMapCallbacks()
        mainComponent.requestJallaVelPermission { turnOnJallaVel() }
    }

    // ─── Lifecycle ───────────────────────────────────

    override fun onPause() {
        // Closing the sheet before the fragment pauses keeps the dialog from staying up over a
        // paused screen.
        dismissBottomSheet()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Observing with viewLifecycleOwner ties updates to the fragment's view, and each emitted
        // list goes straight to the subclass's loadMarkers.
        viewModel
            .observeBrinoVex()
            .observe(viewLifecycleOwner, ::loadMarkers)
    }

    /**
     * Left empty because marker observation is started in onResume.
     */
    override fun observeViewModel() {}

    override fun initViews() {
        // The location button does not recenter the map here; it defers to the subclass's
        // onBackPressed.
        binding.locationButton.setOnClickListener {
            onBackPressed()
        }

        // Only the granted path is handled here.
        mainComponent.requestLocationPermission(
            doOnPermissionAllowed = { requestJallaVel() },
        )
    }

    protected abstract fun onBackPressed()
}
