/*
 * Shows the goods list for one ratio passed as a navigation argument, with pull-to-refresh and a
 * close button. The view model is built from that ratio, and the base fragment gets the swipe
 * layout, list and adapter through the overridden properties. Offer lists flow from the view model
 * into the adapter, load states toggle the loader, and navigation events open details or a
 * partner.
 */
package com.zalderia.ui.brinovex.types

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.payments2.RecyclerBaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalderia.patriot.R
import app.ui.binding2.BrinoVexTypedGoodsBinding
import ui.recycler.decoration.DividerDecoration
import event.EventObserver
import app.ui.applyToolbarInsets
import kotlinx.coroutines.launch
import app.brinovex.BrinoVexTypedGoodsFragmentArgs
import brinovex.base.adapters.BrinoVexAdapter
import loadable.handle as handleResource

class BrinoVexTypedGoodsFragment : RecyclerBaseFragment(R.layout.fragment_hot_offers_typed_goods) {
    /**
     * The factory receives args.ratio, so the navigation arguments must be readable when the view
     * model is first accessed.
     */
    override val viewModel: BrinoVexTypedGoodsViewModel by viewModels {
        BrinoVexTypedGoodsViewModel.ViewModelFactory(args.ratio)
    }
    private val binding by viewBinding(BrinoVexTypedGoodsBinding::bind)

    private val args by navArgs<BrinoVexTypedGoodsFragmentArgs>()
    /** The router that opens the offers and partners picked in this list. */
    private val offersHost get() = navigator
    /**
     * Created without locking on first use and then reused, so every submitted list reaches the
     * same adapter.
     */
    private val offersAdapter by lazy(LazyThreadSafetyMode.NONE) {
        BrinoVexAdapter()
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    override val swipeRefreshLayout: SwipeRefreshLayout get() = binding.root

    override val adapter: RecyclerView.Adapter<*> get() = offersAdapter

    /**
     * Dividers are added only when the drawable resolves; if it is null, the list shows no
     * dividers.
     */
    override val recyclerView: RecyclerView get() = binding.list.apply {
        ContextCompat.getDrawable(context, R.drawable.divider)?.let {
            addItemDecoration(DividerDecoration(it, R.dimen.margin_16))
        }
    }

    override fun onRefresh() {
        viewModel.updateScreen()
    }

    override fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // submitList never runs for a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.offersWithBasket.collect { offers ->
                        offersAdapter.submitList(offers)
                    }
                }
            }
        }

        // Errors go to the base handler; a pull on the list reloads the screen through onRefresh.
        viewModel.events.observe(viewLifecycleOwner) { resource ->
            resource.handleResource(
                onSuccess = { disableLoader() },
                onLoading = ::enableLoader,
                onError = { exception ->
                    handleCustomException(exception)
                }
            )
        }

        // Details receive the whole item, while the partner screen receives only the retail point
        // id.
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { target ->
            when (target) {
                is BrinoVexTypedGoodsViewModel.NavigationTarget.DetailsScreen -> {
                    offersHost.openRalneLor(target.ralneLor)
                }
                is BrinoVexTypedGoodsViewModel.NavigationTarget.PartnerScreen -> {
                    offersHost.openRalneLorById(target.retailPointId)
                }
            }
        })
    }

    override fun initViews() {
        observeAdapterScroll()

        binding.root.applyToolbarInsets()

        // The ratio argument holds two parts separated by ':'
        val (n, m) = args.ratio.split(':')
        // For "3:2", n is "3" and m is "2". Without a ':', destructuring throws
        // IndexOutOfBoundsException, and any parts after a second ':' are ignored.
        binding.title.text = getString(R.string.n_is_m, n, m)
        binding.closeIcon.setOnClickListener(::onBackClicked)
    }
}
