/*
 * Shows places in a RecyclerView with pull-to-refresh and logs place analytics events for the
 * partners screen. The list comes from the activity-scoped AddressesParentViewModel. This
 * fragment's own AddressesListViewModel handles refreshes and loading states.
 */
package ui.addresses.list

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.events.PlaceEvent
import app.lifecycle.clearTransitions
import app.lifecycle.launchOnStarted
import loadable.handle as handleLoadable
import app.payments2.SwipeRefreshFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalderia.analytics.model.PlaceParams
import app.ui.binding2.AddressesListBinding as FragmentAddressesListBinding
import com.zalderia.patriot.R
import com.zalderia.ui.addresses.AddressesParentViewModel
import navigation.PlaceAnalytics
import ui.place.PlaceAdapter

class AddressesListFragment : SwipeRefreshFragment(R.layout.fragment_addresses_list), PlaceAnalytics {

    private val addressesViewModel: AddressesListViewModel by viewModels()
    /**
     * Scoped to the host activity, so this instance outlives the fragment's view.
     */
    private val partnersViewModel: AddressesParentViewModel by activityViewModels()

    private val binding by viewBinding(FragmentAddressesListBinding::bind)

    /**
     * Held by the fragment rather than the view, so initViews hands the same adapter to each new
     * RecyclerView.
     */
    private val adapter: PlaceAdapter by lazy { PlaceAdapter() }

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.refreshLayout
    override val viewModel: AddressesListViewModel
        get() = addressesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearTransitions()
    }

    /**
     * Each PlaceAnalytics callback logs one partners-screen PlaceEvent with the given params.
     */
    override fun trackPlaceViewed(params: PlaceParams) {
        screenTracker.logPlaceEvent(
            PlaceEvent.CALL_PLACE_ON_PARTNERS_SCREEN, params
        )
    }

    override fun trackPlaceSelected(params: PlaceParams) {
        screenTracker.logPlaceEvent(
            PlaceEvent.CLICK_PLACE_ON_PARTNERS_SCREEN, params
        )
    }

    override fun trackPlaceShared(params: PlaceParams) {
        screenTracker.logPlaceEvent(
            PlaceEvent.DIRECTION_PLACE_ON_PARTNERS_SCREEN, params
        )
    }

    /**
     * A refresh only asks the list view model to reload; rows still reach the adapter through the
     * filtered-places flow.
     */
    override fun onRefresh() {
        viewModel.updatePlaces()
    }

    override fun trackPlaceBooked(params: PlaceParams) {
        screenTracker.logPlaceEvent(
            PlaceEvent.CLICK_RESERVE_ON_PARTNERS_SCREEN, params
        )
    }

    override fun initObservers() {
        launchOnStarted {
            partnersViewModel.getFilteredPlaces().collect {
                adapter.submitList(it)
            }
        }
        // Bound to viewLifecycleOwner so the observer ends with the view; loading, hiding and
        // errors go to enableLoader, onHideLoading and handleCustomException.
        viewModel.getStates().observe(viewLifecycleOwner) { loadable ->
            loadable.handleLoadable(::enableLoader, { onHideLoading() }, ::handleCustomException)
        }
    }

    override fun initViews() {
        adapter.attachTo(binding.recyclerView)
    }
}
