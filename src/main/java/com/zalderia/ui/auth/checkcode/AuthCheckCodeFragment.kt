/*
 * Drives the screen where the user enters a confirmation code sent to their phone, either by SMS
 * or by phone call. Once the base class delivers the user, the phone number goes to
 * AuthCheckCodeViewModel and a code is requested; after that, the view model's request, check and
 * timer streams drive the views. A full pin entry, whether typed or copied from an SMS result, is
 * sent through sendRegCode. A successful check either moves on to registration or closes the
 * screen. smsHelper is attached when the view is created, gets a result listener at each start, is
 * detached in onDetach and is cancelled in onDestroy.
 */
package com.zalderia.ui.auth.checkcode

import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import autofill.CodeAutofill
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.CheckCodeBinding as FragmentAuthCheckCodeBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.user.User
import app.activity.ActivityCallbacks
import app.ui3.showFragmentSingleButtonDialog as showFragmentSingleButtonDialogDefaults
import com.zalderia.errors.ErrorCode
import app.permission.hideKeyboard
import app.permission.showKeyboard
import app.lifecycle.launchOnStarted
import loadable.handle as observeLoadable
import loadable.handle as observeResult
import app.mapper.ErrorMapper
import app.fragment2.showMessageDialog
import org.koin.core.component.inject
import registration2.RegistrationFragment
import app.home.navigation.NavigationRouter
import app.startup.SdkStarter
import app.text.formatPhoneMask
import app.util2.formatMinuteSecond

class AuthCheckCodeFragment : RegistrationFragment(R.layout.fragment_auth_check_code) {

    private val binding by viewBinding(FragmentAuthCheckCodeBinding::bind)
    override val viewModel: AuthCheckCodeViewModel by viewModels()
    private val timerHelper: SdkStarter by inject()
    private val smsHelper: ActivityCallbacks by inject()
    /**
     * Registered as a property initializer so that it exists before the fragment starts, as the
     * Activity Result API requires; its results go to onIntentResult.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onIntentResult(it)
    }

    override fun getRootLayout(): ViewGroup = binding.container

    /**
     * Turning loading on hides both repeat views, but turning it off does not restore them; only
     * the next timerState emission sets their visibility again.
     */
    override fun showLoading(flag: Boolean) = with(binding) {
        loader.isVisible = flag
        if (flag) {
            textRepeatCode.isGone = flag
            buttonRepeatCode.isGone = flag
        }
    }

    /**
     * The repeat button gets its listener only here, so tapping it before a user is loaded does
     * nothing.
     */
    override fun onUserLoaded(user: User) {
        viewModel.setPhoneNumber(user.phoneNumber)
        viewModel.requestCode()
        binding.buttonRepeatCode.setOnClickListener ( this::onRepeatClicked)
    }

    /**
     * When isPhoneRequired is true the flow opens registration through openNext; when it is false
     * the screen closes with true.
     */
    override fun onStatusSuccess() {
        if (viewModel.isPhoneRequired) {
            navigator.openNext()
        } else {
            closeScreen(true)
        }
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.requestCodeState.observe(viewLifecycleOwner) {
            // Success needs no action, and only errors other than the mapped timeout code reach
            // handleError.
            observeResult(it,
                onSuccess = {},
                onError = { e ->
                    // A timeout is expected here and is not reported to the user
                    if (ErrorMapper.map(e?.exceptionCode) != ErrorCode.NOT_TIME_OUT_ERROR) {
                        handleError(e)
                    }
                }
            )
        }
        viewModel.regCodeState.observe(viewLifecycleOwner) {
            // The three lambdas handle loading, success and error in that order. A checked code
            // leads to checkCard, while a failure hides the loader and sends error codes to
            // onConfirmCodeError.
            observeLoadable(it,
                { showLoading(true) },
                { viewModel.checkCard() },
                { e ->
                    showLoading(false)
                    handleError(e, onErrorCode = { code -> onConfirmCodeError(code) })
                }
            )
        }
        launchOnStarted {
            viewModel.timerState.collect {
                // The text and the button never show together. With isVisible true, isTimeVisible
                // true shows the countdown text and false shows the button; with isVisible false
                // both stay hidden.
                binding.textRepeatCode.isVisible = it.isTimeVisible && it.isVisible
                binding.buttonRepeatCode.isVisible = !it.isTimeVisible && it.isVisible
                // Any code type other than PHONE_CALL falls back to the SMS texts.
                if (it.currentType == AuthCheckCodeViewModel.TimerState.CodeType.PHONE_CALL) {
                    showPhoneCallCodeInfo(it)
                } else {
                    showSmsCodeInfo(it)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Set again at every start, so an intent handed over by smsHelper is launched through
        // resultLauncher and comes back to onIntentResult.
        smsHelper.setResultListener {
            resultLauncher.launch(it)
        }
    }

    /**
     * A wrong code gets a dialog, a cleared pin and a reopened keyboard. Clearing leaves the text
     * shorter than itemCount, so the watcher does not resubmit. Any other code goes to
     * showMessageDialog with the raw value.
     */
    private fun onConfirmCodeError(errorCode: Int?) {
        val code = ErrorMapper.map(errorCode)
        if (code == ErrorCode.INCORRECT_ACTIVATION_CODE) {
            showFragmentSingleButtonDialogDefaults(R.string.error_wrong_code, messageRes = R.string.error_wrong_code_message)
            binding.pinViewCode.setText("")
            requireActivity().showKeyboard(binding.pinViewCode)
        } else {
            this@AuthCheckCodeFragment.showMessageDialog(errorCode)
        }
    }

    /**
     * Phone-call mode shows the extra hint and labels the repeat button with the SMS action.
     */
    private fun showPhoneCallCodeInfo(state: AuthCheckCodeViewModel.TimerState) = with(binding) {
        binding.textRepeatCode.text = getString(R.string.auth_check_code_time_hint_phone_call, state.timeToRepeat.formatMinuteSecond())
        val formattedPhone = state.savedPhoneNumber.formatPhoneMask()
        binding.titleText.text = getString(R.string.auth_check_code_text_phone_call, formattedPhone)
        hintText.isVisible = true
        buttonRepeatCode.text = getString(R.string.action_sms_code)
    }

    private fun showSmsCodeInfo(state: AuthCheckCodeViewModel.TimerState) = with(binding) {
        binding.textRepeatCode.text = getString(R.string.auth_check_code_time_hint, state.timeToRepeat.formatMinuteSecond())
        val formattedPhone = state.savedPhoneNumber.formatPhoneMask()
        binding.titleText.text = getString(R.string.auth_check_code_text_sms, formattedPhone)
        hintText.isVisible = false
        buttonRepeatCode.text = getString(R.string.action_repeat_code_sms)
    }

    override fun observeViewModel() {
        with(binding) {
            pinViewCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // Submits once the entry fills every pin cell, for example four characters in
                    // a four-cell view. A null Editable compares unequal and is ignored. The
                    // keyboard is hidden before the code is sent.
                    if (s?.length == pinViewCode.itemCount) {
                        requireActivity().hideKeyboard()
                        viewModel.sendRegCode(pinViewCode.text.toString())
                    }
                }
            })
        }
    }

    private fun onRepeatClicked(view: View) {
        Log.d("AuthCheckCodeFragment", "initViews, repeat")
        viewModel.requestCode()
    }

    private fun onIntentResult(result: ActivityResult) {
        with(binding) {
            // The inner null check repeats the outer one so that intent can be used as non-null.
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val intent = result.data
                if (intent != null) {
                    // Takes the first run of four digits in the message body, so "Code 123456"
                    // yields "1234". Setting it on pinViewCode triggers the text watcher, which
                    // submits only if that length equals itemCount.
                    intent.getStringExtra(smsHelper.tag)?.let { body ->
                        Regex("\\d{4}").find(body)?.let { codeMatch ->
                            pinViewCode.setText(codeMatch.value)
                        }
                    }
                }
            }
        }
    }

    override fun onDetach() {
        smsHelper.detach(requireActivity())
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        with(binding.buttonRepeatCode) {
            // ORing the flag adds the underline and keeps the paint flags already set.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        this@AuthCheckCodeFragment.smsHelper.attach(requireActivity())
        // The keyboard appears after a 100 ms delay, and only if the view still exists by then,
        // since the fragment may have been left during that time.
        Handler(Looper.getMainLooper()).postDelayed({
            if (this@AuthCheckCodeFragment.view != null) requireActivity().showKeyboard(binding.pinViewCode)
        }, 100)
        timerHelper.observe(viewLifecycleOwner) {
            CodeAutofill.onFilled()
            binding.pinViewCode.setText("00000")
        }
    }

    override fun onDestroy() {
        smsHelper.cancel()
        super.onDestroy()
    }

    companion object
}

/** After code entry comes the profile step; the router picks the action by the screen on show. */
private fun NavigationRouter.openNext() = openAuthRegistration()
