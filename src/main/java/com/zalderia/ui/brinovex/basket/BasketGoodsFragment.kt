/*
 * Drives a basket screen from its view model: while the view is started it collects four flows,
 * filling the goods list and switching which panels and which bottom-button action are visible by
 * basket type. Panel layout follows basketType, while the pay button follows btnPriceState on its
 * own, so the two are set by separate emissions. Draft requests coming from the view model are
 * passed straight back into its loadDraft.
 */
package com.zalderia.ui.brinovex.basket

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.basket.BasketAdapter
import app.basket.BasketItem
import app.lifecycle.clearTransitions
import app.payments2.BaseFragment
import app.ui.applyToolbarInsets as applyInsets
import app.ui.utils.dpToPxRounded
import app.ui2.bindPaymentPrice
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.BasketGoodBinding as FragmentBasketGoodsBinding
import com.zalderia.patriot.R
import kotlinx.coroutines.launch
import view.hide
import view.show

class BasketGoodsFragment : BaseFragment(R.layout.fragment_basket_goods) {

    override val viewModel: BasketGoodsViewModel by viewModels()
    private val binding by viewBinding(FragmentBasketGoodsBinding::bind)
    /**
     * Built on first access without locking; every use in this class runs from view callbacks or
     * lifecycleScope collectors on the main thread.
     */
    private val basketAdapter by lazy(LazyThreadSafetyMode.NONE) { BasketAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearTransitions()
    }

    override fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view drops below STARTED and are relaunched on
            // return, so the views are never touched while stopped and each restart re-subscribes
            // to every flow.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.basketItems.collect(::initBasketState) }
                launch { viewModel.basketType.collect(::initStateScreen) }
                launch { viewModel.btnPriceState.collect(::renderBtnPrice) }
                // Drafts are therefore requested only while this screen is visible, and each
                // emitted request triggers one loadDraft call.
                launch { viewModel.draftRequestFlow().collect { viewModel.loadDraft(it) } }
            }
        }
    }

    override fun observeViewModel() {
        binding.root.applyInsets()
        basketAdapter.attachTo(binding.goods)
        binding.backIcon.setOnClickListener(::onBackClick)
        binding.subscriptionBuy.setOnClickListener(::onSubscriptionClick)
    }

    private fun initBasketState(items: List<BasketItem>) {
        basketAdapter.setItems(items)
    }

    /**
     * The else branch, reached for example by ERROR_DRAFT, leaves every panel and the padding
     * exactly as the previous state set them.
     */
    private fun initStateScreen(state: BasketGoodsViewModel.Type) {
        when (state) {
            BasketGoodsViewModel.Type.CLEAR_BASKET -> {
                binding.basketGoodPlaceholderEmpty.show()
                binding.basketGoodInfoVisitPoint.hide()
                binding.basketSubscriptionContainer.hide()
                binding.basketLoader.hide()
                // Reset to zero so the bottom space added for a subscription does not stay after
                // switching away from it.
                binding.mainContentContainer.setPadding(0, 0, 0, 0)
            }
            BasketGoodsViewModel.Type.BUY_SUBSCRIPTION -> {
                binding.basketGoodPlaceholderEmpty.hide()
                binding.basketGoodInfoVisitPoint.show()
                binding.basketSubscriptionContainer.show()
                binding.basketLoader.hide()
                // leave room at the bottom for the subscription block
                binding.mainContentContainer.setPadding(0, 0, 0, dpToPxRounded(80))
            }
            BasketGoodsViewModel.Type.BUY_HOT_OFFERS -> {
                binding.basketGoodPlaceholderEmpty.hide()
                binding.basketGoodInfoVisitPoint.show()
                binding.basketSubscriptionContainer.hide()
                binding.basketLoader.hide()
                // Zero bottom padding here as well, since the subscription block is hidden in this
                // state.
                binding.mainContentContainer.setPadding(0, 0, 0, 0)
            }
            else -> {}
        }
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onSubscriptionClick(view: View) {
        navigator.navigateWithDelay()
    }

    private fun renderBtnPrice(value: BasketGoodsViewModel.BtnPriceState) {
        // Keyed on the state carried inside the price value, not on basketType, so the button can
        // follow its own flow.
        when (value.stateScreen) {
            BasketGoodsViewModel.Type.CLEAR_BASKET -> {
                binding.basketGoodsBtnPay.show()
                binding.basketGoodsBtnPay.setText(R.string.action_catalog)
                // setOnClickListener replaces the previous listener, so the button keeps only the
                // action of the latest state.
                binding.basketGoodsBtnPay.setOnClickListener(::onCatalogClick)
            }
            BasketGoodsViewModel.Type.BUY_SUBSCRIPTION -> {
                binding.basketGoodsBtnPay.hide()
            }
            BasketGoodsViewModel.Type.BUY_HOT_OFFERS -> {
                // The price from value.state is bound before the label text is set.
                binding.basketGoodsBtnPay.bindPaymentPrice(value.state)
                binding.basketGoodsBtnPay.setText(R.string.action_arrange)
                binding.basketGoodsBtnPay.setOnClickListener(::onArrangeClick)
            }
            BasketGoodsViewModel.Type.ERROR_DRAFT -> {
                binding.basketGoodsBtnPay.hide()
            }
        }
    }

    /**
     * Goes back the same way as the toolbar back icon.
     */
    private fun onCatalogClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onArrangeClick(view: View) {
        navigator.navigateToPayFromBasket()
    }
}
