/*
 * Shows one star-shop good from the navigation arguments, loads its full details through a view
 * model keyed by the good's id, and lets the user buy it. The header name and image are drawn from
 * the argument item right away, while prices, labels and the description area are filled only when
 * goodState succeeds. goodState and buyState share a single loader and buy button: a LOADING value
 * from either stream disables the button and shows the loader, and onHideLoading turns them back
 * only when neither stream is loading. Signed-in users confirm in a dialog before buyGood runs and
 * go to a result screen on success, while signed-out users are sent to registration.
 */
package com.zalderia.ui.stars.good

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.StarsGoodBinding2 as FragmentStarGoodBinding
import com.zalderia.models.stars.StarGoodItem
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.stars.Currency
import com.zalderia.staff.domain.models.stars.StarGood
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.ChipGroup
import app.ui3.showFragmentConfirmDialog as showFragmentConfirmDialogDefaults
import app.ui3.showFragmentSingleButtonDialog as showFragmentSingleButtonDialogDefaults
import app.stars.nav.StarGoodFragmentArgs
import org.koin.core.component.inject
import resource.Resource
import loadable.handle as observeResource
import app.feedback2.AccountManager as SessionManager
import app.ui.AppBarStateListener
import app.ui.applyToolbarInsets as applyWindowInsets
import view.disable
import view.enable
import view.hide
import view.loadUrl
import view.show
import view.showAll

class StarGoodFragment : BaseFragment(R.layout.fragment_star_good) {

    companion object {

        /**
         * Width and height passed together with the URL to loadUrl when the header image is loaded
         * in setupToolbar.
         */
        private const val THUMB_WIDTH = 1600
        private const val THUMB_HEIGHT = 1200
    }

    private val binding by viewBinding(FragmentStarGoodBinding::bind)

    /**
     * The factory reads starGood.id, which reads the navigation arguments, so the view model can
     * only be built once the fragment's arguments are attached.
     */
    override val viewModel: StarGoodViewModel by viewModels {
        StarGoodViewModel.Factory(starGood.id)
    }

    private val args by navArgs<StarGoodFragmentArgs>()

    /**
     * Lazy, so the arguments are read once, on first use, and the same item is then used for the
     * header and the confirmation message.
     */
    private val starGood: StarGoodItem by lazy { args.starGood }
    private val session: SessionManager by inject()

    override fun onHideLoading() {
        // Hide the loader only when neither the good nor the purchase is still loading
        val hasInProgress = listOf(
            viewModel.goodState.value,
            viewModel.buyState.value
        ).firstOrNull {
            it?.status == Resource.Status.LOADING
        }
        // firstOrNull returns null when no stream is LOADING, and that includes a stream that has
        // no value yet, because a null status never equals LOADING.
        if (hasInProgress == null) {
            binding.loader.hide()
            binding.starsGoodBuyButton.enable()
        }
    }

    override fun enableLoader() {
        binding.starsGoodBuyButton.disable()
        binding.loader.show()
    }

    override fun observeViewModel() {
        // Observing through the view lifecycle stops delivery when the view is destroyed, so the
        // binding is never touched after that.
        viewModel.goodState.observe(viewLifecycleOwner) {
            observeResource(
                it,
                onLoading = { enableLoader() },
                onSuccess = {
                    if (it != null) {
                        // A successful result that has no data is treated as a server error rather
                        // than leaving the details area empty.
                        bindGood(it)
                    } else {
                        showFragmentSingleButtonDialogDefaults(
                            messageRes = R.string.error_server
                        )
                    }
                    onHideLoading()
                },
                onError = { handleCustomException(it) }
            )
        }
        viewModel.buyState.observe(this.viewLifecycleOwner) {
            observeResource(
                it,
                onLoading = { enableLoader() },
                onSuccess = {
                    if (it != null) {
                        // On success the loader stays visible and the button stays disabled,
                        // because only the null-data and error branches call onHideLoading.
                        navigator.openStarPurchaseResult(it)
                    } else {
                        onHideLoading()
                        showFragmentSingleButtonDialogDefaults(
                            messageRes = R.string.error_server
                        )
                    }
                },
                onError = {
                    onHideLoading()
                    handleCustomException(it)
                }
            )
        }
    }

    private fun bindGood(good: StarGood) {
        binding.starsGoodDescription.apply {
            // The currency selects a drawable for the left side of the label and, below, for the
            // right side of the price; any other currency gives 0, which means no drawable.
            priceLabel.setCompoundDrawablesWithIntrinsicBounds(
                when (good.currency) {
                    Currency.Star -> R.drawable.ic_star_outline_22dp
                    Currency.Bonus -> R.drawable.ic_money_outline_22dp
                    else -> 0
                }, 0, 0, 0
            )
            price.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                when (good.currency) {
                    Currency.Star -> R.drawable.ic_star_yellow
                    Currency.Bonus -> R.drawable.ic_money_filled
                    else -> 0
                },
                0
            )
            price.text = good.price.toString()
            category.text = good.category
            // The label is the receiver and the value view is the argument, so both become visible
            // only when the value is non-empty; when it is empty they keep the visibility set in
            // the layout.
            bonusesLabel.bindLabeledText(bonuses, good.bonusPercent)
            partnerLabel.bindLabeledText(partner, good.partner)
            siteLabel.bindLabeledText(site, good.partnerUrl)
            validityLabel.bindLabeledText(validity, good.activationDate)
            // Flag 0 is the legacy parsing mode, which turns the description's HTML into styled
            // text.
            info.text = HtmlCompat.fromHtml(good.description, 0)
        }
        binding.starsGoodHowToGet.text = HtmlCompat.fromHtml(good.howToGet, 0)
        // The button text is fixed when bindGood runs. For example, a signed-in user viewing a
        // Star good sees stars_good_buy formatted with buy_for_stars, and a signed-out user sees
        // action_auth. A later sign-in does not change the text until the good is bound again.
        binding.starsGoodBuyButton.text = if (session.isSignedIn()) {
            getString(
                R.string.stars_good_buy,
                getString(
                    when (good.currency) {
                        Currency.Star -> R.string.buy_for_stars
                        Currency.Bonus -> R.string.buy_for_bonuses
                        else -> R.string.empty
                    }
                )
            )
        } else {
            getString(R.string.action_auth)
        }
    }

    override fun initViews() {
        setupToolbar()
        binding.apply {
            // The listener only reacts to changes, so until a chip is checked the two sections
            // keep the visibility set in the layout.
            chipGroup.setOnCheckedChangeListener { group, checkedId ->
                onDescriptionChipChecked(this, group, checkedId)
            }
            starsGoodBuyButton.setOnClickListener {
                if (session.isSignedIn()) {
                    // The purchase uses the good loaded into goodState, so a click before loading
                    // finishes does nothing. The price and currency in the message come from the
                    // argument item; a price of 150, for example, becomes "150 " followed by the
                    // currency string.
                    viewModel.goodState.value?.data?.let { good ->
                        showFragmentConfirmDialogDefaults(
                            message = getString(
                                R.string.buy_confirm,
                                starGood.price.toString().plus(" ").plus(
                                    getString(
                                        when (starGood.currency) {
                                            Currency.Star -> R.string.buy_confirm_for_stars
                                            Currency.Bonus -> R.string.buy_confirm_for_bonuses
                                            else -> 0
                                        }
                                    )
                                )
                            ),
                            positiveText = getString(R.string.action_continue),
                            negativeText = getString(R.string.action_cancel),
                            positiveAction = {
                                viewModel.buyGood(good)
                            },
                            negativeAction = {}
                        )
                    }
                } else {
                    // The same button opens registration when there is no session, which matches
                    // the action_auth text set in bindGood.
                    navigator.openAuthRegistration()
                }
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbarBinding.apply {
            starsGoodToolbar.applyWindowInsets()
            starsGoodToolbar.apply {
                setNavigationIcon(R.drawable.ic_close_white_with_background)
                setNavigationOnClickListener {
                    onNavigationClick(this, it)
                }
            }
            // The name is parsed once and shared by the collapsed toolbar title and the large name
            // view, so the two always match.
            val name = HtmlCompat.fromHtml(starGood.name, 0)
            appBar.addOnOffsetChangedListener(object : AppBarStateListener() {
                override fun onStateChanged(
                    appBarLayout: AppBarLayout,
                    state: State
                ) {
                    // Only one of the large name and the toolbar title is shown at a time:
                    // collapsing moves the name into the title, and dragging back towards expanded
                    // clears the title and shows the large name again.
                    if (state == State.COLLAPSED) {
                        binding.starsGoodName.hide()
                        collapsingToolbar.title = name
                    }
                    if (state == State.DRAGGING_TO_EXPANDED) {
                        binding.starsGoodName.show()
                        collapsingToolbar.title = ""
                    }
                    // The navigation icon changes on drag and expand states, separately from the
                    // title changes above.
                    if (state == State.DRAGGING_TO_COLLAPSED) {
                        starsGoodToolbar.setNavigationIcon(R.drawable.ic_close)
                    }
                    if (state == State.EXPANDED) {
                        starsGoodToolbar.setNavigationIcon(R.drawable.ic_close_white_with_background)
                    }
                }
            })
            binding.starsGoodName.text = name
            // When the URL is empty the placeholder is set directly and no load is started.
            if (starGood.imageUrl.isNotEmpty()) {
                image.loadUrl(
                    starGood.imageUrl,
                    THUMB_WIDTH,
                    THUMB_HEIGHT,
                    R.drawable.no_image_placeholder
                )
            } else {
                image.setImageResource(R.drawable.no_image_placeholder)
            }
        }
    }

    private fun onNavigationClick(toolbar: Toolbar, view: View) {
        // Closing pops this screen off the back stack of the controller that owns the toolbar.
        toolbar.findNavController().popBackStack()
    }

    private fun onDescriptionChipChecked(
        thisWith: FragmentStarGoodBinding,
        group: ChipGroup,
        checkedId: Int
    ) {
        // Only the two chip ids switch the sections, and each shows one section while hiding the
        // other; any other id leaves both sections as they were.
        if (checkedId == R.id.stars_good_description_chip) {
            thisWith.starsGoodDescription.root.show()
            thisWith.starsGoodHowToGet.hide()
        }
        if (checkedId == R.id.stars_good_how_to_get_chip) {
            thisWith.starsGoodDescription.root.hide()
            thisWith.starsGoodHowToGet.show()
        }
    }

    // Shows the label and its value only when there is a value to show
    private fun TextView.bindLabeledText(
        textView: TextView,
        good: String
    ) {
        // An empty value returns without any change, so nothing is shown blank.
        if (good.isNotEmpty()) {
            textView.text = good
            showAll(this, textView)
        }
    }
}
