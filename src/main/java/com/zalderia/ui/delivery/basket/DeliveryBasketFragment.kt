/*
 * Shows the delivery basket screen and routes the user onward from it. Flows from the view model
 * feed the item list, the total price, the minimum-sum label and a screen state, which picks
 * between an empty placeholder, a below-minimum layout and a ready layout. A separate LiveData of
 * load events drives the pay button's spinner and the error placeholder. The pay button's click
 * target is swapped on each screen state: below the minimum it opens an info dialog; when ready it
 * opens checkout for signed-in users and a minimum-order warning otherwise.
 */
package com.zalderia.ui.delivery.basket

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.delivery.basket.BasketDeliveryAdapter
import app.feedback2.AccountManager
import app.analytics.events.MainScreenEvent as AnalyticsEvent
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.DeliveryBasketBinding as FragmentDeliveryBasketBinding
import com.zalderia.ui.delivery.basket.DeliveryBasketViewModel.ScreenState.EMPTY_BASKET
import com.zalderia.ui.delivery.basket.DeliveryBasketViewModel.ScreenState.SUCCESS_SCREEN
import com.zalderia.ui.delivery.basket.DeliveryBasketViewModel.ScreenState.WITH_MIN_SUM
import app.ui3.showFragmentInfoDialog as showCloseDialogDefaults
import app.data.LoadState
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import view.hide
import view.show
import ui.applyToolbarInsets
import com.zalderia.patriot.R

class DeliveryBasketFragment :
    BaseFragment(R.layout.fragment_delivery_basket) {
    /**
     * Created without locking, which holds because it is touched only from main-thread lifecycle
     * callbacks and lifecycleScope collectors.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { BasketDeliveryAdapter() }
    private val binding by viewBinding(FragmentDeliveryBasketBinding::bind)
    /**
     * Scoped to this fragment, so it survives configuration changes, while deliveryEnabled is also
     * written to the saved bundle to outlive process recreation.
     */
    override val viewModel: DeliveryBasketViewModel by viewModels()
    private val userSession by inject<AccountManager>()

    override fun onPause() {
        // Runs before super.onPause each time the screen leaves the foreground, whereas
        // checkBasket in onResume runs after super.onResume.
        viewModel.loadBasket()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkBasket()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(USER_WAS_AUTHORIZED, viewModel.deliveryEnabled)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // Reads the same key written in onSaveInstanceState and falls back to false when the
            // key is absent.
            viewModel.deliveryEnabled = savedInstanceState.getBoolean(USER_WAS_AUTHORIZED, false)
        }
    }

    override fun onHideLoading() {
        binding.deliveryBasketLoader.hide()
    }

    override fun onShowLoading() {
        binding.deliveryBasketLoader.show()

    }

    override fun initObservers() {
        with(viewModel) {
            viewLifecycleOwner.lifecycleScope.launch {
                // The five collectors are cancelled when the view drops below STARTED and
                // relaunched when it returns, so the binding is not updated while the screen is
                // stopped.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        basketItems.collect { adapter.submitItems(it) }
                    }
                    launch {
                        totalPrice.collect { binding.payButton.setPrice(it) }
                    }
                    launch {
                        minOrderSum.collect {
                            val min = it
                            // A null minimum sum leaves the label empty rather than showing the
                            // text "null".
                            binding.deliveryBasketPrice.text = min?.toString()
                        }
                    }
                    launch {
                        screenState.collect(::renderScreenState)
                    }
                    launch {
                        // Only a true value triggers onBasketUpdated; false is ignored.
                        basketEnabled.collect { basketEnabled ->
                            if (basketEnabled) onBasketUpdated()
                        }
                    }
                }
            }
            // Observed with the view's lifecycle outside repeatOnLifecycle. Loading and Completed
            // toggle the pay button spinner, and Error shows the error placeholder, whose action
            // pops back.
            screenEvents.observe(viewLifecycleOwner) { event ->
                when (event) {
                    is LoadState.Loading -> binding.payButton.startLoading()
                    is LoadState.Completed -> binding.payButton.stopLoading()
                    is LoadState.Error -> {
                        binding.deliveryBasketPlaceholder.renderDefaultErrorState(::goBack)
                        binding.deliveryBasketPlaceholder.show()
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun initViews() {
        with(binding) {
            applyToolbarInsets(root)
            adapter.setupRecyclerView(deliveryBasketRecycler)
            deliveryBasketToolbar.setOnClickCloseListener { goBack() }
            payButton.setText(R.string.action_continue)
            // Both placeholder actions pop the back stack.
            deliveryBasketPlaceholder.renderEmptyBasketState({ goBack() }, { goBack() })
        }
    }

    private fun goBack() {
        // The loader is shown before popping, so progress stays visible during navigation.
        onShowLoading()
        screenTracker.track(AnalyticsEvent.CLICK_DELIVERY_BACK_ON_BASKET_SCREEN)
        findNavController().popBackStack()
    }

    private fun renderScreenState(screenState: DeliveryBasketViewModel.ScreenState) {
        with(binding) {
            when (screenState) {
                // Only shows the placeholder and leaves the loader and divider as they were.
                EMPTY_BASKET -> deliveryBasketPlaceholder.show()
                WITH_MIN_SUM -> {
                    showBasketContent()
                    deliveryBasketGroupMinPrice.show()
                    // The listener is replaced on every state change, so the click target always
                    // follows the latest state.
                    payButton.setOnClickListener(::showFreeDescription)
                }

                SUCCESS_SCREEN -> {
                    showBasketContent()
                    deliveryBasketGroupMinPrice.hide()
                    payButton.setOnClickListener(::onContinueClicked)
                }

                else -> Unit
            }
        }
    }

    private fun showFreeDescription(view: View) {
        showCloseDialogDefaults(
            message = getString(R.string.delivery_free_description)
        )
    }

    private fun onContinueClicked(view: View) {
        // Sign-in is checked at click time rather than when the screen opens.
        if (userSession.isSignedIn()) {
            screenTracker.track(AnalyticsEvent.CLICK_DELIVERY_CONTINUE_ON_BASKET_SCREEN)
            navigator.openDeliveryCheckout()
        } else {
            navigator.showMinOrderWarning()
        }
    }

    private fun showBasketContent() {
        with(binding) {
            onHideLoading()
            deliveryBasketPlaceholder.hide()
            deliveryBasketDivider.show()
        }
    }

    companion object {
        const val USER_WAS_AUTHORIZED = "userWasAuthorized"
    }
}
