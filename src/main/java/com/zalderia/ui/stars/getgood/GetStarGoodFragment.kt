/*
 * Shows one bought star good, with its name, price, image and activation code, and gives help
 * actions for getting it. The view model is created through its Factory with the goodId from the
 * navigation args, and it loads the good itself. initViews watches the view model's LiveData, and
 * each value it posts rebinds every card field from that one BoughtStarGood. observeViewModel
 * wires the back and "can't get" buttons, which do not depend on the loaded good.
 */
package com.zalderia.ui.stars.getgood

import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.StarsGetGoodBinding as FragmentStarGetGoodBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.stars.BoughtStarGood
import com.zalderia.staff.domain.models.stars.Currency
import app.ui3.showTripleChoiceDialog
import app.ui3.showFragmentInfoDialog
import view.makeInvisible as invisible
import app.getstar.args.GetStarGoodFragmentArgs
import org.koin.core.component.inject
import app.web.PhoneCaller
import app.ui.utils.dpToPxFloat
import app.di3.AppModules
import view.loadUrl
import view.setMargins

class GetStarGoodFragment : BaseFragment(R.layout.fragment_star_get_good) {

    /**
     * The Factory needs args.goodId, so the navigation argument must be present when the view
     * model is first created.
     */
    override val viewModel by viewModels<GetStarGoodViewModel> {
        GetStarGoodViewModel.Factory(args.goodId)
    }

    private val binding by viewBinding(FragmentStarGetGoodBinding::bind)

    private val args by navArgs<GetStarGoodFragmentArgs>()

    private val phoneCaller by inject<PhoneCaller>()

    /**
     * Makes backLayout invisible while still giving the back control a listener that pops one
     * destination off the nav stack.
     */
    private fun initBackButton() {
        binding.backLayout.invisible()
        binding.back.setOnClickListener { findNavController().navigateUp() }
    }

    private fun bindActivationCode(good: BoughtStarGood) {
        binding.card.cardCode.text = good.activationCode
    }

    private fun bindHowToGet(good: BoughtStarGood) {
        // The listener captures this good, so a later rebind replaces it with one for the newer
        // value.
        binding.howToGet.setOnClickListener {
            showFragmentInfoDialog(
                title = getString(R.string.how_to_get),
                message = HtmlCompat.fromHtml(good.howToGet, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            )
        }
    }

    private fun bindImage(good: BoughtStarGood) { binding.card.stars.run {
        // Converts 24dp to pixels, then truncates to an Int, because setMargins takes whole
        // pixels.
        starsGoodItemImage.setMargins(top = 24.dpToPxFloat().toInt())
        // An empty URL skips loading and shows the placeholder directly; loadUrl also gets that
        // placeholder while it loads.
        if (good.imageUrl.isNotEmpty()) {
            starsGoodItemImage.loadUrl(
                url = good.imageUrl,
                imageWidth = 1600,
                imageHeight = 1200,
                placeholder = R.drawable.no_image_placeholder
            )
        } else {
            starsGoodItemImage.setImageResource(R.drawable.no_image_placeholder)
        }
    }}

    private fun bindTitle() {
        // The label text and font are fixed and do not depend on the good.
        binding.card.cardCodeLabel.text = getString(R.string.stars_get_good_title)
        binding.card.cardCodeLabel.typeface = ResourcesCompat.getFont(
            requireContext(), R.font.roboto_regular
        )
    }

    private fun bindPrice(good: BoughtStarGood) { binding.card.stars.run {
        price.text = good.price.toString()
        // Chooses an icon to draw after the price text, for example a yellow star when the
        // currency is Star.
        val drawableRes = when (good.currency) {
            Currency.Star -> R.drawable.ic_star_yellow
            Currency.Bonus -> R.drawable.ic_money_filled
            else -> 0
        }

        price.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)
    }}

    private fun bindName(good: BoughtStarGood) {
        binding.card.stars.apply {
            title.text = HtmlCompat.fromHtml(
                good.name,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }

    override fun initViews() {
        // Rebinds every field on each posted value; the observer is tied to the view lifecycle, so
        // it stops when the view is destroyed.
        viewModel.getGood().observe(viewLifecycleOwner) {
            bindTitle()
            bindName(it)
            bindPrice(it)
            bindActivationCode(it)
            bindImage(it)
            bindHowToGet(it)
        }
    }

    override fun observeViewModel() {
        initBackButton()
        binding.cantGetButton.setOnClickListener {
            // The three actions run in this order: dial the configured call-center number, send a
            // support email through the view model, and close, whose empty lambda only dismisses
            // the dialog.
            showTripleChoiceDialog(
                R.string.stars_get_good_cant_get_title, null, null, null,
                R.string.action_call, R.string.action_get_write_support, R.string.action_close,
                { phoneCaller.dial(AppModules.config.params.callCenterPhoneNum) },
                { viewModel.sendEmailMessageToDeveloper() },
                { },
            )
        }
    }

    companion object
}
