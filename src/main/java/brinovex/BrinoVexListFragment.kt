/*
 * Shows a list in a RecyclerView with no pull-to-refresh. While the view is at least started, it
 * feeds the adapter from the view model's list flow. It also turns view model events into
 * navigator calls. It overrides the base fragment's view, adapter and observer hooks.
 */
package brinovex

import brinovex.base.adapters.BrinoVexAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.payments2.RecyclerBaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.BrinoVexListBinding as FragmentBrinoVexListBinding
import com.zalderia.patriot.R
import ui.recycler.decoration.DividerDecoration
import event.EventObserver
import kotlinx.coroutines.launch
import app.util.exhaustive

class BrinoVexListFragment : RecyclerBaseFragment(R.layout.fragment_hot_offers_list) {

    override val viewModel: BrinoVexListViewModel by viewModels()
    private val binding by viewBinding(FragmentBrinoVexListBinding::bind)
    /**
     * Built on first access without locking, so one adapter instance serves both the adapter
     * property and the list submissions.
     */
    private val listAdapter: BrinoVexAdapter by lazy(LazyThreadSafetyMode.NONE) { BrinoVexAdapter() }

    /**
     * Null means this screen has no swipe-to-refresh layout.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout? get() = null

    override val recyclerView: RecyclerView get() {
        val recyclerView = binding.recyclerView
        // Divider between items, if the drawable resolves
        ContextCompat.getDrawable(recyclerView.context, R.drawable.divider)?.let {
            recyclerView.addItemDecoration(DividerDecoration(it, R.dimen.margin_16))
        }
        return recyclerView
    }

    override val adapter: RecyclerView.Adapter<*> get() = listAdapter

    /**
     * Without pull-to-refresh there is nothing to refresh here.
     */
    override fun onRefresh() = Unit

    override fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted on return,
            // so lists are not submitted to a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.mainList
                        .collect { listAdapter.submitList(it) }
                }
            }
        }
        // Events are delivered through the view lifecycle owner and handed to navigate.
        viewModel
            .stateLiveData
            .observe(viewLifecycleOwner, EventObserver(::navigate))
    }

    override fun observeViewModel() {
        observeAdapterScroll()
    }

    /**
     * Maps each event subtype to a navigator call with that event's id or object.
     */
    private fun navigate(
        navigation: BrinoVexListViewModel.Event
    ) = when (navigation) {
        is BrinoVexListViewModel.Event.TariffClick -> {
            navigator.openBrinoVexSubscription(navigation.tariffId)
        }
        is BrinoVexListViewModel.Event.OfferClick -> {
            navigator.openRalneLor(navigation.ralneLor)
        }
        is BrinoVexListViewModel.Event.RetailPointClick -> {
            navigator.openRalneLorById(navigation.retailPointId)
        }
    }.exhaustive
}
