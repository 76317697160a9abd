/*
 * Shows a list of delivery points on a swipe-to-refresh screen, with a toolbar title and an
 * empty-state placeholder, all driven by the view model. Swipe refresh and the placeholder button
 * both ask the view model to update points. Load states switch between list, placeholder and
 * loading indicator, and flows collected while started fill the title and adapter. A navigation
 * event selects a partner by id.
 */
package com.zalderia.ui.delivery.partners

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.lifecycle.launchOnStarted
import app.payments2.SwipeRefreshFragment
import app.ui.applyToolbarInsets
import app.ui2.setTextResOrHide
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.DeliveryPartnersBinding as FragmentDeliveryPartnersBinding
import com.zalderia.patriot.R
import delivery.points.ui.DeliveryPointsAdapter
import event.EventObserver
import app.data.LoadState
import view.hide
import view.show

class DeliveryPartnersFragment : SwipeRefreshFragment(R.layout.fragment_delivery_partners) {
    private val binding by viewBinding(FragmentDeliveryPartnersBinding::bind)

    override val viewModel by viewModels<DeliveryPartnersViewModel>()
    override val swipeRefreshLayout: SwipeRefreshLayout get() = binding.swipeRefresh

    /**
     * Built on first use without locking; initViews binds this same instance to the list and
     * initObservers feeds it items.
     */
    private val adapter: DeliveryPointsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        DeliveryPointsAdapter()
    }

    override fun onRefresh() {
        viewModel.updatePoints()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on the first display.
        viewModel.resetCatalog()
    }

    override fun initViews() = with(binding) {
        root.applyToolbarInsets()
        adapter.setUpRecyclerView(deliveryPartnersList)

        toolbarIconBack.setOnClickListener {
            findNavController().navigateUp()
        }
        placeholderButton.setOnClickListener {
            viewModel.updatePoints()
        }
    }

    override fun initObservers() = with(binding) {
        // Any state other than these three leaves the list, placeholder and loading indicator as
        // they were.
        viewModel.messageEvents.observe(viewLifecycleOwner) { state ->
            if (state == LoadState.Loading) {
                onShowLoading()
            } else if (state == LoadState.Empty) {
                deliveryPartnersList.hide()
                placeholderEmpty.show()
                onHideLoading()
            } else if (state == LoadState.Completed) {
                deliveryPartnersList.show()
                placeholderEmpty.hide()
                onHideLoading()
            }
        }

        launchOnStarted {
            viewModel.uiState.collect { uiState ->
                uiState?.let {
                    // A non-null address wins over the resource title.
                    if (it.address != null) {
                        toolbarTitle.setText(it.address)
                    } else {
                        toolbarTitle.setText(it.toolbarTextRes)
                    }
                    title.setTextResOrHide(it.titleTextRes)
                }
            }
        }
        launchOnStarted {
            viewModel.points.collect {
                adapter.submitItems(it)
            }
        }

        launchOnStarted {
            viewModel.hasBasketItems.collect {
                // False emissions do nothing; only true triggers the basket update.
                if (it) {
                    viewModel.onBasketUpdated()
                }
            }
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is DeliveryPartnersViewModel.Action.GoodsList -> selectPartner(it.retailPointId)
            }

        })
    }

    /**
     * Receives the event's retailPointId as partnerId.
     */
    private fun selectPartner(partnerId: Long) {
        navigator.select(partnerId)
    }
}
