/*
 * Shows one special offer picked by the navigation argument and lets the user toggle its
 * activation after a confirmation dialog, read its extra conditions in a bottom sheet, and share
 * it. initViews asks the view model to load the offer and binds the offer LiveData to the card
 * views. observeViewModel attaches the click listeners. Activation requests go through the view
 * model, whose result stream drives the loader and error handling. Tracking, sharing and
 * activation all read the view model's current offer and do nothing when it is null.
 */
package com.zalderia.ui.specialoffers

import app.analytics.events.SpecialOffersEvent
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.SpecialCardBinding as FragmentSpecialOffersBinding
import app.ui.binding2.SpecialOffersSheetBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.specialoffers.SpecialOffersItem
import app.ui3.showFragmentConfirmDialog
import event.EventObserver
import loadable.handle
import app.mapper2.ParamsMapper
import org.koin.core.component.inject
import app.popup.showBottomSheetOnLayout
import share.ShareManager
import app.specialoffers.SpecialOffersFragmentArgs
import app.specialoffers.SpecialOffersViewModel
import view.hide
import view.loadUrl
import view.show

class SpecialOffersFragment : BaseFragment(R.layout.fragment_special_offers) {

    override val viewModel by viewModels<SpecialOffersViewModel>()
    private val navArgs: SpecialOffersFragmentArgs by navArgs()
    /**
     * Read from the navigation arguments on first use, which is the load call in initViews.
     */
    private val offerId by lazy { navArgs.specialOfferId }
    private val binding by viewBinding(FragmentSpecialOffersBinding::bind)
    private val shareManager: ShareManager by inject()

    override fun onHideLoading() {
        binding.loader.hide()
    }

    override fun onShowLoading() {
        binding.loader.show()
    }

    override fun initViews() {
        viewModel.loadSpecialOffer(offerId)
        viewModel.getOffer().observe(viewLifecycleOwner) {
            // Runs even for a null offer, passing an empty URL, so the placeholder and error
            // drawables cover both cases.
            binding.logo.loadUrl(
                it?.logo.orEmpty(),
                placeholder = R.drawable.no_image_placeholder,
                error = R.drawable.no_image_placeholder
            )
            it?.let { offer ->
                binding.title.text = offer.title
                binding.description.text = offer.description
                // These three views follow availableToActivate: when false, enabledView and
                // errorDate show and changeActivationInfo hides; when true, the reverse.
                binding.enabledView.isVisible = !offer.availableToActivate
                binding.changeActivationInfo.isVisible = offer.availableToActivate
                binding.errorDate.isVisible = !offer.availableToActivate
                // The text is set even when errorDate is hidden, so it is ready if availability
                // flips.
                binding.errorDate.text = getString(
                    R.string.special_offers_date_activate,
                    offer.daysAvailableToActiveBefore,
                    offer.daysAvailableToActiveAfter
                )
                // The switch mirrors the loaded state, and later code reads it to decide the
                // direction of a change.
                binding.switchActivation.isChecked = offer.active
                binding.changeActivationInfo.text = if (offer.active) {
                    getString(R.string.action_special_offers_deactivate)
                } else {
                    getString(R.string.action_special_offers_activate)
                }
            }
        }
        // Loading shows the loader, success hides it, and errors go to handleCustomException, so
        // the switch is only refreshed by the offer observer above.
        viewModel.getActivationResult().observe(viewLifecycleOwner, EventObserver { loadable ->
            loadable.handle(
                onLoading = { onShowLoading() },
                onSuccess = { onHideLoading() },
                onError = ::handleCustomException
            )
        })
    }

    override fun observeViewModel() {
        setUpInfoClick()
        binding.changeActivation.setOnClickListener(::showActivationDialog)
        binding.close.setOnClickListener(::navigateBack)
        binding.share.setOnClickListener(::onShareClicked)
    }

    private fun showActivationDialog(view: View) {
        showFragmentConfirmDialog(
            message = getString(
                if (binding.switchActivation.isChecked) {
                    R.string.special_offers_text_dialog_deactivate
                } else {
                    R.string.special_offers_text_dialog_activate
                }
            ),
            positiveText = getString(R.string.action_continue),
            negativeText = getString(R.string.action_cancel),
            positiveAction = ::changeActivationSpecialOffers,
            negativeAction = {}
        )
    }

    private fun changeActivationSpecialOffers() {
        // With no current offer, neither the tracking call nor the activation change happens.
        viewModel.getCurrentOffer()?.let {
            // The event is picked from the state before the change: checked sends SWITCH_OFF,
            // unchecked sends SWITCH_ON.
            screenTracker.track(
                if (binding.switchActivation.isChecked)
                    SpecialOffersEvent.SWITCH_OFF_PROMOTION_ITEM_ON_SPECIAL_OFFERS_SCREEN
                else
                    SpecialOffersEvent.SWITCH_ON_PROMOTION_ITEM_ON_SPECIAL_OFFERS_SCREEN,
                ParamsMapper.toParamsOfDetail(it)
            )
            viewModel.changeActivation()
        }
    }

    private fun setUpInfoClick() {
        binding.details.setOnClickListener { showConditionsDialog(it) }
    }

    private fun showConditionsDialog(view: View) {
        // Inflated with no parent and not attached, so showBottomSheetOnLayout receives a detached
        // root.
        val root = SpecialOffersSheetBinding.inflate(layoutInflater, null, false)
        // A null offer leaves the conditions text null.
        root.specialAdditionalConditions.text = viewModel.getCurrentOffer()?.additionalConditions
        showBottomSheetOnLayout(root)
    }

    private fun navigateBack(view: View) {
        // Goes up one level in the navigation graph.
        findNavController().navigateUp()
    }

    private fun onShareClicked(view: View) {
        viewModel.getCurrentOffer()?.let {
            screenTracker.track(
                SpecialOffersEvent.SHARE_PROMOTION_ON_SPECIAL_OFFERS_SCREEN,
                ParamsMapper.toParamsOfDetail(it)
            )
            shareOffer(it)
        }
    }

    private fun shareOffer(offer: SpecialOffersItem) {
        // The shared text is the title, a newline, then the description parsed from HTML in legacy
        // mode, so the markup is rendered instead of sent as raw tags; the logo URL is passed
        // alongside.
        shareManager.share(
            offer.title + "\n" + HtmlCompat.fromHtml(offer.description, HtmlCompat.FROM_HTML_MODE_LEGACY),
            offer.logo
        )
    }
}
