/*
 * Shows the user's referral statistics for three levels and lets them share an invite link. Each
 * resume asks the view model to reload the stats, and its referrals LiveData fills the matching
 * rows. Failures from the reload and from sending an invite go to handleCustomException. The
 * button's behaviour is fixed when observeViewModel runs: it either requests an invite, whose
 * successful result is a link passed to the share sheet, or it navigates to
 * inviteLinkProvider.defaultDirections.
 */
package com.zalderia.feature.refer

import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import app.analytics.events.MainScreenEvent
import app.feedback2.AccountManager
import app.navigation.WebViewApi
import app.navigation.navigateSafe
import app.referrals3.UiReferralsInfo
import loadable.handle as handleResource
import share.ShareManager
import com.zalderia.feature.refer.databinding.FragmentInviteBinding
import app.payments2.BaseFragment as BaseViewModelFragment
import kotlin.math.roundToInt
import feature.refer.InviteViewModel
import org.koin.core.component.inject

class InviteFragment : BaseViewModelFragment(R.layout.fragment_invite) {
    override val viewModel: InviteViewModel by viewModels()
    private val binding by viewBinding(FragmentInviteBinding::bind)
    private val shareManager by inject<ShareManager>()
    private val inviteConfig by inject<AccountManager>()
    private val inviteLinkProvider by inject<WebViewApi>()

    override fun onResume() {
        super.onResume()
        // The stats reload every time the screen becomes visible again, not only on first
        // creation.
        viewModel.updateReferrals()
    }

    override fun initViews() {
        with(viewModel) {
            // The observers are bound to viewLifecycleOwner, so they stop when the view is
            // destroyed and are not duplicated when it is recreated.
            referrals.observe(viewLifecycleOwner) { list -> bindInviteStats(list) }
            updateState.observe(viewLifecycleOwner) { loadable ->
                handleResource(loadable, onSuccess = {}, onError = ::handleCustomException)
            }
            // On success this result carries the invite link string that handleSendInviteSuccess
            // receives.
            sendResult.observe(viewLifecycleOwner) { loadable ->
                handleResource(
                    loadable,
                    onSuccess = ::handleSendInviteSuccess,
                    onError = ::handleCustomException
                )
            }
        }
    }

    override fun observeViewModel() {
        with(binding.inviteButton) {
            // When this flag is false, the button's text is replaced and it never calls
            // sendInvite.
            if (inviteConfig.isNotificationsEnabled()) {
                setOnClickListener {
                    screenTracker.trackMainScreen(MainScreenEvent.CLICK_INVITE_FRIEND_BUTTON)
                    viewModel.sendInvite()
                }
            } else {
                setText(R.string.invite_friends)
                setOnClickListener {
                    navigateSafe(findNavController(), inviteLinkProvider.defaultDirections)
                }
            }
        }
    }

    /**
     * Each entry writes only the row for its level. A level missing from the list keeps its
     * earlier text, a repeated level leaves the last entry's values, and NONE is ignored.
     */
    private fun bindInviteStats(list: List<UiReferralsInfo>) = with(binding) {
        list.forEach { info ->
            when (info.level) {
                UiReferralsInfo.ReferralLevel.USER -> {
                    userHumanCount.text = info.humanCount.toString()
                    // For example, 3.0 is shown as "3", while 2.5 stays "2.5".
                    userValue.text = formatCount(info.value)
                    userOperationCount.text = info.operationCount.toString()
                }
                UiReferralsInfo.ReferralLevel.FRIENDS -> {
                    friendsHumanCount.text = info.humanCount.toString()
                    friendsValue.text = formatCount(info.value)
                    friendsOperationCount.text = info.operationCount.toString()
                }
                UiReferralsInfo.ReferralLevel.OTHER -> {
                    otherHumanCount.text = info.humanCount.toString()
                    otherValue.text = formatCount(info.value)
                    otherOperationCount.text = info.operationCount.toString()
                }
                UiReferralsInfo.ReferralLevel.NONE -> {}
            }
        }
    }

    // Whole numbers are shown without a fractional part.
    private fun formatCount(count: Float) =
        if (count % 1 == 0f) count.roundToInt().toString() else count.toString()

    private fun handleSendInviteSuccess(inviteLink: String) {
        // The link is inserted into the localized invite message before the message is passed to
        // shareManager.
        shareManager.share(getString(R.string.invite_message_with_link, inviteLink))
    }
}
