/*
 * Shows a bought good after a successful purchase, read once from the navigation arguments into
 * goodResult. The card gets the activation code, the HTML-decoded name, the price with a currency
 * icon, and the image. The view model is built from the good's phone number, so it can only be
 * created once the fragment's arguments are set. The close and showcase buttons both navigate up,
 * and the my-goods link goes through navigator.
 */
package com.zalderia.ui.stars.successfulbuy

import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.applyToolbarInsets
import app.ui.utils.dpToPxFloat
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.StarsSuccessfulBuyBinding as FragmentStarSuccessfulBuyBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.stars.BuyStarGoodResult
import com.zalderia.staff.domain.models.stars.Currency
import app.payments2.BaseFragment
import stars3.StarsSuccessfulBuyFragmentArgs
import view.loadUrl
import view.setMargins

class StarsSuccessfulBuyFragment : BaseFragment(R.layout.fragment_star_successful_buy) {

    /**
     * The factory reads goodResult, which in turn reads navArgs, so the first access to viewModel
     * needs the fragment arguments to be present.
     */
    override val viewModel by viewModels<StarsSuccessfulBuyViewModel> { StarsSuccessfulBuyViewModel.ViewModelFactory(goodResult.phoneNumber) }
    private val binding by viewBinding(FragmentStarSuccessfulBuyBinding::bind)
    private val navArgs by navArgs<StarsSuccessfulBuyFragmentArgs>()
    /**
     * Lazy, so the navigation argument is read once and reused by every later access.
     */
    private val goodResult: BuyStarGoodResult by lazy { navArgs.buyModel }
    /**
     * Nothing to do here, because all view setup is done in observeViewModel.
     */
    override fun initViews() = Unit

    override fun observeViewModel() {
        setupBackLayout()
        with(binding) {
            goodCard.cardCode.text = goodResult.activationCode
            with(goodCard.stars) {
                title.text = HtmlCompat.fromHtml(goodResult.name, HtmlCompat.FROM_HTML_MODE_LEGACY)
                price.text = goodResult.price.toString()
                // None and All map to 0, which setCompoundDrawablesWithIntrinsicBounds treats as
                // no drawable, so the price then shows with no icon.
                val src = when (goodResult.currency) {
                    Currency.Bonus -> R.drawable.ic_money_filled
                    Currency.Star -> R.drawable.ic_star_yellow
                    Currency.None, Currency.All -> 0
                }
                price.setCompoundDrawablesWithIntrinsicBounds(0, 0, src, 0)
                // Converts 24 dp to pixels and truncates the result to Int for the top margin.
                starsGoodItemImage.setMargins(top = dpToPxFloat(24).toInt())

                // An empty URL skips loading and sets the placeholder directly.
                if (goodResult.imageUrl.isNotEmpty()) {
                    starsGoodItemImage.loadUrl(
                        goodResult.imageUrl,
                        1600,
                        1200,
                        placeholder = R.drawable.no_image_placeholder
                    )

                } else {
                    starsGoodItemImage.setImageResource(R.drawable.no_image_placeholder)
                }
            }
            toMyGoodsText.setOnClickListener {
                navigator.openMyGoods()
            }
            toShowcaseButton.setOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    private fun setupBackLayout() {
        binding.buyBackLayout.applyToolbarInsets()
        binding.buyCloseButton.setOnClickListener {
            findNavController().navigateUp()
        }

    }

    companion object
}
