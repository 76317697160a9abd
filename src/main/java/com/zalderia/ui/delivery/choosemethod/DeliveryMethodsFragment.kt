/*
 * Shows the delivery methods for the point type passed in the navigation arguments, as a progress
 * bar, an error placeholder or a list, depending on load state. The view model's navigation events
 * are turned into navigator calls. Its load state switches which of the three views is visible.
 * Method items are collected into the adapter while the view is started. The placeholder's retry
 * action sends an analytics event before asking the view model to check delivery again, and its
 * back action navigates up.
 */
package com.zalderia.ui.delivery.choosemethod

import app.analytics.events.MainScreenEvent
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.DeliveryMethodsBinding as FragmentDeliveryMethodsBinding
import com.zalderia.patriot.R
import delivery2.DeliveryMethodsAdapter
import delivery2.DeliveryMethodsFragmentArgs
import app.lifecycle.launchOnStarted
import app.data.LoadState as ScreenState
import app.ui.applyToolbarInsets as applyInsets
import app.util.identity
import view.hide
import view.show
import event.EventObserver

class DeliveryMethodsFragment : BaseFragment(R.layout.fragment_delivery_methods) {

    /**
     * navArgs is declared below but is only read inside this factory lambda, when the view model
     * is first created, so the declaration order does not matter.
     */
    override val viewModel: DeliveryMethodsViewModel by viewModels {
        DeliveryMethodsViewModel.DeliveryMethodsViewModelFactory(navArgs.pointType)
    }

    private val navArgs: DeliveryMethodsFragmentArgs by navArgs()

    /**
     * The lazy adapter belongs to the fragment rather than to the view, so the same instance is
     * attached again if the view is recreated.
     */
    private val adapter by lazy { DeliveryMethodsAdapter() }

    private val binding by viewBinding(FragmentDeliveryMethodsBinding::bind)

    private fun navigate(event: DeliveryMethodsViewModel.DeliveryMethodsEvent) {
        // wrapped so the when is checked for exhaustiveness
        identity(
            when (event) {
                is DeliveryMethodsViewModel.DeliveryMethodsEvent.DeliveryChosenEvent -> navigator.openDeliveryChosen()
                is DeliveryMethodsViewModel.DeliveryMethodsEvent.NoPointsEvent -> navigator.openDeliveryNext()
                is DeliveryMethodsViewModel.DeliveryMethodsEvent.DeliveryTypeSelectedEvent -> navigator.openDeliveryType(event.deliveryType, event.deliveryAvailable)
                is DeliveryMethodsViewModel.DeliveryMethodsEvent.PointSelectedEvent -> navigator.openDeliveryLocation(event.pointId)
            }
        )
    }

    override fun initObservers() {
        // Observing with viewLifecycleOwner stops navigation callbacks once the view is destroyed,
        // even while the fragment itself still exists.
        viewModel.navigationEvents.observe(viewLifecycleOwner, EventObserver(::navigate))

        // Each handled state shows exactly one of the list, the placeholder and the progress bar;
        // any other state leaves the views as they were.
        viewModel.messages2.observe(viewLifecycleOwner) {
            when (it) {
                ScreenState.Loading -> {
                    binding.deliveryMethodsList.hide()
                    binding.deliveryMethodsPlaceholderEmpty.hide()
                    binding.deliveryMethodsProgressBar.show()
                }

                ScreenState.Error -> {
                    binding.deliveryMethodsList.hide()
                    binding.deliveryMethodsPlaceholderEmpty.show()
                    binding.deliveryMethodsProgressBar.hide()
                }

                ScreenState.Completed -> {
                    binding.deliveryMethodsList.show()
                    binding.deliveryMethodsPlaceholderEmpty.hide()
                    binding.deliveryMethodsProgressBar.hide()
                }

                else -> Unit
            }
        }

        launchOnStarted {
            // Each emitted list replaces the adapter's contents through submitList.
            viewModel.methodItems.collect(adapter::submitList)
        }
    }

    override fun initViews() {
        binding.root.applyInsets()
        adapter.setUpRecyclerView(binding.recycler)

        // The same placeholder serves for errors; retry reruns the availability check instead of
        // reloading the screen.
        binding.deliveryMethodsPlaceholderEmpty.renderErrorPlaceholder(
            retryAction = {
                screenTracker.trackMainScreen(MainScreenEvent.CLICK_DELIVERY_UPDATE_ON_METHOD_SCREEN)
                viewModel.checkAvailableDelivery()
            },
            backAction = {
                findNavController().navigateUp()
            })
    }
}
