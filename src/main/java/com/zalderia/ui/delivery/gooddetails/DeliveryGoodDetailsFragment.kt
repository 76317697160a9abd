/*
 * Shows one delivery good's details and lets the user change how many of it are in the basket. The
 * view model is built from the good id in the navigation arguments. While the fragment is started,
 * three of the view model's flows are collected: the good fills the screen, the basket count
 * drives the buy button, and the in-basket flag triggers a message. initViews sends close, minus
 * and plus clicks to navigation and view-model calls. When the view is destroyed, the view model
 * sends the basket and point id before the base class tears the view down.
 */
package com.zalderia.ui.delivery.gooddetails

import app.analytics.events.MainScreenEvent
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.DeliveryGoodDetailsBinding as FragmentDeliveryGoodDetailsBinding
import com.zalderia.patriot.R
import app.lifecycle.launchOnStarted
import app.delivery4.DeliveryGoodDetailsFragmentArgs
import app.ui2.setOldPriceStrikethrough
import app.ui2.setPriceText
import app.ui2.setTextOrHideGone
import view.hide
import view.loadUrl
import view.show
import com.zalderia.ui.brinovex.detail.setCount
import com.zalderia.ui.brinovex.detail.setPrice

class DeliveryGoodDetailsFragment : BaseFragment(R.layout.fragment_delivery_good_details) {

    private val args by navArgs<DeliveryGoodDetailsFragmentArgs>()

    override val viewModel: DeliveryGoodDetailsViewModel by viewModels {
        DeliveryGoodDetailsViewModel.GoodDetailsViewModelFactory(args.goodId)
    }

    private val binding by viewBinding(FragmentDeliveryGoodDetailsBinding::bind)

    override fun onDestroyView() {
        // Called before super.onDestroyView(), so it runs on every view teardown, not only when
        // the screen is closed.
        viewModel.sendBasketAndPointId()
        super.onDestroyView()
    }

    override fun initObservers() {

        launchOnStarted {
            viewModel.good.collect { data ->
                if (data == null) return@collect
                binding.image.loadUrl(data.imageUrl, placeholder = R.drawable.no_image_placeholder)
                binding.detailsTitle.text = data.name
                // Weight takes precedence over duration; duration is used only when weight is
                // null.
                binding.weight.setTextOrHideGone(data.weight ?: data.duration)
                if (data.limitation != null) {
                    binding.limitationTitle.show()
                    binding.limitationValue.show()
                    binding.limitationValue.text = data.limitation
                } else {
                    binding.limitationTitle.hide()
                    binding.limitationValue.hide()
                }
                binding.oldPrice.setOldPriceStrikethrough(data.oldPrice?.toDouble(), data.price.toDouble())
                binding.actualPrice.setPriceText(data.price.toDouble())
                // A non-blank description is parsed as legacy-mode HTML. When it is blank, only
                // the title is hidden, and descriptionText keeps whatever text it had.
                if (!data.description.isBlank()) {
                    binding.descriptionTitle.show()
                    binding.descriptionText.text = HtmlCompat.fromHtml(data.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    binding.descriptionTitle.hide()
                }
                binding.buttonFrame.show()

                binding.buyButton.setPrice(data.price.toDouble())
            }
        }

        launchOnStarted {
            viewModel.basketCount.collect { totalSum ->
                binding.buyButton.setCount(totalSum)

                // The listener is replaced on every new count, so it always sees the latest
                // totalSum. With a count of 0, a click adds the item; with a count of 2, it logs
                // the event and opens the delivery goods screen.
                binding.buyButton.setOnClickBtnPrice {
                    if (totalSum > 0) {
                        screenTracker.trackMainScreen(MainScreenEvent.CLICK_DELIVERY_OPEN_BASKET_FROM_DETAILS_SCREEN)
                        navigator.openDeliveryGoods()
                    } else {
                        viewModel.addItemToBasketWithCheck()
                    }
                }
            }
        }

        launchOnStarted {
            viewModel.inBasket.collect {
                // Only true values show the message; false emissions do nothing.
                if (it)
                    viewModel.showBasketUpdatedMessage()
            }
        }
    }

    override fun initViews() {

        binding.closeButton.setOnClickListener {
            screenTracker.trackMainScreen(MainScreenEvent.CLICK_DELIVERY_CLOSE_ON_DETAILS_SCREEN)
            findNavController().popBackStack()
        }

        binding.buyButton.setOnClickMinus {
            viewModel.removeItemFromBasket()
        }

        binding.buyButton.setOnClickPlus {
            // Plus uses the same checked add as the price button at count zero, while minus
            // removes without a check.
            viewModel.addItemToBasketWithCheck()
        }
    }
}
