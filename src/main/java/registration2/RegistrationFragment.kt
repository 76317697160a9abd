/*
 * Base fragment for registration screens, built around its own AuthBaseViewModel. initViews
 * observes two streams. A loaded user is passed to the subclass's onUserLoaded, and a load error
 * shows a server-error dialog. Each registration status goes through onStatusChanged, which hides
 * loading, shows the matching error dialog, or calls onStatusSuccess. It also builds the toolbar
 * and the agreement text: back and close first hide the keyboard and act 50 ms later, and the
 * agreement text carries two clickable links.
 */
package registration2

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.di3.AppModules
import event.EventObserver
import app.lifecycle.clearTransitions
import loadable.handle as handleLoadable
import app.payments2.BaseFragment
import app.permission.hideKeyboard
import app.ui.applyToolbarInsets
import app.ui.binding2.ToolbarIconsBinding
import app.ui3.showFragmentDialogWithMessages
import app.ui3.showFragmentSingleButtonDialog
import app.web.DialogHelper
import app.web.PhoneCaller
import web.WebNavigator
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.user.User
import com.zalderia.staff.domain.exception.CustomException
import com.zalderia.ui.main.MainActivity
import org.koin.core.component.inject
import registration2.AuthBaseViewModel.SavePhoneResult
import view.makeTextClickable

/**
 * Subclasses supply the root layout, the loading display, the user handler and the success step,
 * and this class wires the observers and dialogs around them.
 */
abstract class RegistrationFragment(contentLayoutId: Int) :
    BaseFragment(contentLayoutId) {
    /**
     * viewModels() scopes the view model to this fragment, so each registration screen gets its
     * own instance.
     */
    override val viewModel: AuthBaseViewModel by viewModels()
    private val webNavigator: WebNavigator by inject()
    private val phoneCaller: PhoneCaller by inject()
    private val dialogHelper: DialogHelper by inject()
    abstract fun getRootLayout(): ViewGroup

    override fun initViews() {
        // A successful load with a null user is ignored, so onUserLoaded only ever receives a
        // non-null User.
        viewModel.userLiveData.observe(viewLifecycleOwner) { loadable ->
            Log.d(javaClass.simpleName, "initObservers, user: ${loadable.data}")
            handleLoadable(
                loadable,
                onSuccess = { user ->
                    if (user != null) {
                        onUserLoaded(user)
                    }
                },
                onError = {
                    showFragmentSingleButtonDialog(messageRes = R.string.error_server)
                }
            )
        }
        viewModel.resultLiveData.observe(
            viewLifecycleOwner,
            EventObserver<RegistrationStatus> { status -> onStatusChanged(status) })
    }

    abstract fun showLoading(loading: Boolean)
    abstract fun onUserLoaded(user: User)
    open fun onStatusChanged(status: RegistrationStatus?) {
        // Every status except SUCCESS, null included, turns loading off. On SUCCESS loading stays
        // on and onStatusSuccess decides what follows. Statuses not matched below end here with
        // only loading hidden.
        if (status != SavePhoneResult.SUCCESS) {
            showLoading(false)
        }
        if (status == SavePhoneResult.SUCCESS) {
            Log.d(
                javaClass.getSimpleName(),
                "status success"
            )
            onStatusSuccess()
        } else if (status == SavePhoneResult.ERROR_PHONE) {
            Log.d(javaClass.getSimpleName(), "status error phone")
            showFragmentSingleButtonDialog(
                R.string.error_wrong_phone,
                messageRes = R.string.error_wrong_phone_message
            )
        } else if (status == SavePhoneResult.ERROR_AGREE) {
            Log.d(javaClass.getSimpleName(), "status error agree")
            showFragmentSingleButtonDialog(
                messageRes = R.string.error_not_agree
            )
        } else if (status == SavePhoneResult.ERROR_NON_UNIQUE_RESULT) {
            // For a non-unique result the stored result is reset first. A non-cancelable dialog
            // then fills the configured call-center number into the message: its call action dials
            // that number and its close action dismisses.
            viewModel.resetResult()
            showFragmentDialogWithMessages(
                R.string.error_10_card_not_unique_formatted, arrayOf(
                    AppModules.config.params.callCenterPhoneNum
                ),
                positiveTextRes = R.string.action_call,
                negativeTextRes = R.string.action_close,
                positiveAction = {
                    phoneCaller.dial(
                        AppModules.config.params.callCenterPhoneNum
                    )
                },
                negativeAction = {
                    dialogHelper.dismiss()
                },
                cancelable = false
            )
        } else if (status == null) {
            Log.d(javaClass.getSimpleName(), "observe status null")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getRootLayout is called only after super.onViewCreated, so subclasses can return a view
        // from their inflated layout.
        layoutClickListener(getRootLayout())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearTransitions()
    }

    abstract fun onStatusSuccess()
    /**
     * With reload true the host activity reloads its data, but only when it is a MainActivity; the
     * screen closes through navigator in either case.
     */
    protected fun closeScreen(reload: Boolean) {
        if (reload) {
            (activity as? MainActivity)?.reloadData()
        }
        navigator.close()
    }

    /**
     * Sets the agreement text, then turns the terms-of-use and privacy-policy phrases into gray
     * clickable spans that open the configured rules and privacy links.
     */
    protected fun TextView.setAgreeText() {
        text = getString(R.string.registration_agree)
        makeTextClickable(
            getString(R.string.registration_terms_of_use),
            Color.GRAY, true
        ) {
            webNavigator.open(
                AppModules.config.params.loyaltyProgramRulesLink
            )
        }
        makeTextClickable(
            getString(R.string.registration_privacy_policy),
            Color.GRAY, true
        ) {
            webNavigator.open(
                AppModules.config.params.privacyPolicyLink
            )
        }
    }

    /** A known error goes to [onErrorCode] where given, else to the usual handling. */
    protected fun handleError(exception: CustomException?, onErrorCode: ((Int?) -> Unit)? = null) =
        if (onErrorCode == null) handleCustomException(exception)
        else handleCustomException(exception, onKnownError = onErrorCode)

    /**
     * The extension TextView.setAgreeText compiles to a method with the same JVM signature, so
     * this overload needs a distinct JVM name.
     */
    @JvmName("setAgreeTextOn")
    protected fun setAgreeText(textView: TextView) = textView.setAgreeText()

    /** The toolbar of a login step: back always, close only where [headerButton] asks for it. */
    protected fun setupToolbar(
        binding: ToolbarIconsBinding,
        headerButton: Boolean = true,
        @Suppress("UNUSED_PARAMETER") userNavHost: Boolean = true
    ) = setFakeTransparentToolbar(binding, showClose = headerButton)

    /**
     * Insets are applied to the toolbar root. A hidden icon is made INVISIBLE rather than GONE, so
     * it keeps its place in the layout.
     */
    protected fun setFakeTransparentToolbar(
        binding: ToolbarIconsBinding,
        showBack: Boolean = true,
        showClose: Boolean = true
    ) {
        binding.root.applyToolbarInsets()
        if (showBack) {
            binding.toolbarIconBack.setOnClickListener(this::onBackClick)
        } else binding.toolbarIconBack.visibility = View.INVISIBLE
        if (showClose) {
            binding.toolbarIconClose.setOnClickListener(this::onCloseClick)
        } else binding.toolbarIconClose.visibility = View.INVISIBLE
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") v: View) {
        requireActivity().hideKeyboard()
        // The pop is posted 50 ms after hiding the keyboard and is skipped if the fragment's view
        // has been destroyed by then.
        Handler(Looper.getMainLooper()).postDelayed({
            if (view != null) findNavController().popBackStack()
        }, 50)
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") v: View) {
        requireActivity().hideKeyboard()
        Handler(Looper.getMainLooper()).postDelayed({
            // Same delayed pattern as back, but the screen closes with reload false, so no data is
            // reloaded.
            if (view != null) closeScreen(false)
        }, 50)
    }

    companion object
}
