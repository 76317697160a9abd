/*
 * Runs the social-network registration step: it fills the form from a loaded user and sends the
 * phone and agreement choice to the view model. It moves on to code checking on success. The
 * fragment overrides RegistrationFragment hooks for loading, loaded user and success, and it
 * supplies the root layout. The phone mask and the continue click are set up in observeViewModel.
 * On success, openNext routes to openAuthCheckCode.
 */
package com.zalderia.ui.auth.social

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.text.extractPhoneDigits
import app.text.isCompletePhone
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.AuthSocialBinding as FragmentAuthSocialNetworksBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.user.User
import registration2.AuthBaseViewModel
import registration2.RegistrationFragment
import registration2.savePhoneNumber
import app.home.navigation.NavigationRouter
import view.applyPhoneMask

class AuthSocialNetworksFragment :
    RegistrationFragment(R.layout.fragment_auth_social_networks) {

    /**
     * The ownerProducer scopes the view model to this fragment instance rather than to a parent or
     * the activity.
     */
    override val viewModel by viewModels<AuthBaseViewModel>(
        ownerProducer = { this }
    )

    private val binding by viewBinding(FragmentAuthSocialNetworksBinding::bind)

    @JvmName("authViewModel") fun getViewModel(): AuthBaseViewModel = viewModel

    override fun getRootLayout(): ViewGroup = binding.container

    override fun showLoading(loading: Boolean) {
        binding.progressBar.isVisible = loading
        // The button is hidden while loading, so it cannot be tapped again until loading is
        // switched off.
        binding.continueButton.isVisible = !loading
    }

    override fun onUserLoaded(user: User) {
        with(binding) {
            // A complete number is shown as digits only. Otherwise the empty-phone title and the
            // subtitle replace it.
            if (user.phoneNumber.isCompletePhone()) {
                authSocialPhoneInput.setText(user.phoneNumber.extractPhoneDigits())
            } else {
                phoneTitle.setText(R.string.auth_social_empty_phone)
                phoneSubtitle.isVisible = true
            }

            // Each detail row is visible only when its user field is non-empty.
            nameText.isVisible = user.firstName.isNotEmpty()
            surnameText.isVisible = user.surName.isNotEmpty()
            birthText.isVisible = user.birthday.isNotEmpty()
            emailText.isVisible = user.email.isNotEmpty()
        }
    }

    override fun onStatusSuccess() {
        navigator.openNext()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar, userNavHost = false)
    }

    override fun observeViewModel() {
        with(binding) {
            authSocialPhoneInput.applyPhoneMask()
            agreementLink.setAgreeText()

            continueButton.setOnClickListener {
                // The click itself does not check the checkbox or the phone. Both go to
                // savePhoneNumber as they are, and the phone is the masked text.
                showLoading(true)
                getViewModel().savePhoneNumber(
                    isAgree = agreementCheckBox.isChecked,
                    phone = authSocialPhoneInput.text.toString()
                )
            }
        }
    }
}

/** After the social step comes code entry; the router picks the action by the screen on show. */
private fun NavigationRouter.openNext() = openAuthCheckCode()
