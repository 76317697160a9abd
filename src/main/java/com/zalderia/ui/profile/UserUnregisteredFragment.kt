/*
 * Shows the benefits screen for a user who has not registered. In observeViewModel it sets the
 * host activity's toolbar title from the navigation argument, fills four benefit rows with their
 * description strings, and sends the register button into the login flow through the navigator.
 */
package com.zalderia.ui.profile

import androidx.navigation.fragment.navArgs
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.ProfileBenefitsBinding as FragmentUserUnregisteredBinding
import com.zalderia.patriot.R
import com.zalderia.ui.main.MainActivity
import app.home.navigation.NavigationRouter
import navargs.UserUnregisteredFragmentArgs

class UserUnregisteredFragment : BaseFragment(R.layout.fragment_user_unregistered) {

    private val args: UserUnregisteredFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentUserUnregisteredBinding::bind)

    override fun initViews() {}

    override fun observeViewModel() {
        (activity as? MainActivity)?.setToolbarTitleRes(args.titleRes)
        binding.run {
            // The click goes through the openRegistration extension at the bottom of this file.
            registerButton.setOnClickListener { navigator.openRegistration() }
            // Only the description text of each row is set here; every row takes its text from its
            // own string resource.
            gettingBonuses.description.text =
                getString(R.string.unregistered_get_bonus_text)
            payingBonuses.description.text =
                getString(R.string.unregistered_pay_bonus_text)
            notifications.description.text =
                getString(R.string.unregistered_notification_bonus_text)
            personalOffers.description.text =
                getString(R.string.unregistered_personal_offer_text)
        }
    }
}

/** Registration starts at the login flow; the router knows this screen's way there. */
private fun NavigationRouter.openRegistration() = openLogin()
