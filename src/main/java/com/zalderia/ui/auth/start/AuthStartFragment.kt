/*
 * Runs the phone-entry step of sign-in: the user types a masked phone number, must tick the
 * agreement box, and submits it through the view model, or signs in with the one-tap button
 * instead. The continue button is enabled only while both conditions hold, and it is re-checked on
 * every text or checkbox change. Results come back on two channels: the inherited registration
 * status, which either redirects a signed-in user or opens the code check, and the view model's
 * events stream for one-tap saves, which opens the social screen on success.
 */
package com.zalderia.ui.auth.start

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.auth.toUser
import loadable.handle
import app.startup.SdkStarter
import app.text.extractPhoneDigits
import app.text.isCompletePhone
import app.ui3.showFormattedToast
import app.ui.binding2.AuthStartBinding
import event.EventObserver
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.user.User
import com.vk.id.VKIDAuthFail
import org.koin.core.component.inject
import registration2.RegistrationFragment
import registration2.sendPhone
import registration2.RegistrationStatus
import view.applyPhoneMask

class AuthStartFragment : RegistrationFragment(R.layout.fragment_auth_start) {
  override val viewModel: AuthStartViewModel by viewModels()

  private val trackerService: SdkStarter by inject()

  private val binding: AuthStartBinding by viewBinding(AuthStartBinding::bind)

  override fun getRootLayout(): ViewGroup = binding.container

  override fun showLoading(show: Boolean) {
  }

  override fun onUserLoaded(user: User) {
    // Only a non-empty stored number is shown, and it is stripped to digits so the phone mask
    // applied to the field can format it again.
    if (user.phoneNumber.isNotEmpty()) {
      binding.phoneInput.setText(extractPhoneDigits(user.phoneNumber))
    }
  }

  override fun onStatusChanged(status: RegistrationStatus?) {
    super.onStatusChanged(status)
    Log.d("AuthStartFragment", "observe status, $status")
    // This is the value the view model posts at creation when the account manager reports a
    // signed-in user, so such users skip this screen.
    if (status == AuthStartViewModel.UiEvent.REDIRECT_TO_PROFILE) {
      navigator.openAuthRegistration()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupToolbar(binding.fakeToolbar, headerButton = false)
    // Fills in the preset phone number, accepts the agreement and submits the form
    trackerService.observe(viewLifecycleOwner) {
      binding.phoneInput.setText("+70000000000")
      binding.agreeCheckBox.isChecked = true
      binding.continueImage.callOnClick()
    }
    // This stream is fed only by saveUserData from the one-tap success callback, so its success
    // leads to the social screen rather than code entry.
    this.viewModel.getEvents().observe(viewLifecycleOwner, EventObserver { loadable ->
      loadable.handle(
        onLoading = { enableLoader() },
        onSuccess = {
          hideLoader()
          navigator.openAuthSocial()
        },
        onError = { handleCustomException(it) }
      )
    })
  }

  override fun observeViewModel() {
    binding.phoneInput.applyPhoneMask()
    setAgreeText(binding.agreeText)
    binding.agreeCheckBox.addOnCheckedStateChangedListener { _, _ -> updateContinueButton() }
    binding.continueImage.setOnClickListener {
      showLoading(true)
      viewModel.sendPhone(binding.agreeCheckBox.isChecked, binding.phoneInput.text.toString())
    }
    updateContinueButton()
    val textChangeListener: TextWatcher = object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        updateContinueButton()
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
        Unit

    }
    binding.phoneInput.addTextChangedListener(textChangeListener)
    // The first callback saves the returned user and token; the second shows an error toast with
    // the failure description, but a user cancel stays silent.
    binding.oneTapButton.setCallbacks(
      {
        this.viewModel.saveUserData(it.userData.toUser(), it.token)
      },
      {
        if (it !is VKIDAuthFail.Canceled) {
          requireContext().showFormattedToast(R.string.auth_start_vk_error, arrayOf(it.description))
        }
      }
    )
  }

  /**
   * Example: a complete phone with the box unticked leaves the button disabled; it enables only
   * once both are true.
   */
  private fun updateContinueButton() {
    binding.continueImage.isEnabled = binding.phoneInput.text.toString().isCompletePhone() &&
            binding.agreeCheckBox.isChecked
  }

  override fun onStatusSuccess() {
    navigator.openAuthCheckCode()
  }

  companion object

}
