/*
 * Base fragment that ties view-model messages, connection changes and subclass hooks to the view
 * lifecycle, and turns domain exceptions into error UI. onViewCreated subscribes message events to
 * showMessage, forwards each errorHandler update to viewModel.onConnectionChanged, then calls
 * observeState and onAfterViewCreated in that order. handleCustomException runs onBeforeError,
 * then routes by exception type to overridable callbacks, or to a logout message shown through the
 * same showMessage path.
 */
package com.zalderia.common.feature.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.fragment2.showErrorConnection
import app.fragment2.showKnownError
import app.fragment2.showSomethingWentWrongError
import app.analytics.events.AnalyticsTracker as Service
import app.ui3.showFragmentDialogWithMessages as fragmentConfirmDialog
import app.ui3.showFragmentDialogWithMessages as fragmentDialogWithMessages
import app.ui3.showFragmentSingleButtonDialog as fragmentSingleButtonDialog
import app.ui3.showFormattedToast
import app.ui.showToastRes
import app.util.exhaustive
import app.viewmodel.BaseViewModel
import app.viewmodel.StateViewModel as DefaultViewModel
import app.viewmodel.ConnectivityObserver as ErrorHandler
import event.EventObserver
import com.zalderia.common.feature.viewmodel.Message
import com.zalderia.staff.domain.exception.CustomException
import com.zalderia.staff.domain.exception.ExceptionType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseFragment(layoutId: Int): Fragment(layoutId), KoinComponent {

    /**
     * Declared as BaseViewModel but backed by a DefaultViewModel instance, so subclasses can
     * override it with their own view model and still get message and connection wiring.
     */
    protected open val viewModel: BaseViewModel by viewModels<DefaultViewModel>()

    /**
     * Lazy because requireContext() throws before the fragment is attached; the first access
     * happens in onViewCreated, when a context exists.
     */
    private val errorHandler by lazy { ErrorHandler(requireContext()) }

    protected val service: Service by inject()

    protected abstract fun observeState()

    protected open fun onAfterViewCreated() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner binds the subscription to the view, so it ends when
        // the view is destroyed and is set up again if the view is recreated.
        viewModel.messages.observe(viewLifecycleOwner, EventObserver(::showMessage))

        // Forward the state emitted by the context-bound live data to the view model
        errorHandler.observe(viewLifecycleOwner) {
            viewModel.onConnectionChanged(it)
        }

        // Subclass observers are registered after the message and connection observers, and before
        // onAfterViewCreated runs.
        observeState()

        onAfterViewCreated()
    }

    protected open fun onBeforeError() {}
    /**
     * Every handler parameter is nullable: passing null suppresses the UI for that case, while the
     * defaults call the fragment's own error helpers. onBeforeError runs even when e is null.
     */
    protected fun handleCustomException(e: CustomException?,
                                        showErrorConnection: (() -> Unit)? = { this.showErrorConnection() },
                                        showKnownError: ((errorCode: Int?) -> Unit)? = {
                                            this.showKnownError(it)
                                        },
                                        showSomethingWentWrongError: (() -> Unit)? = {
                                            this.showSomethingWentWrongError()
                                        }) {
        onBeforeError()

        e?.let { ex ->
            when (ex.exceptionType) {
                ExceptionType.INTERNET_EXCEPTION -> showErrorConnection?.invoke()
                // Local and API failures share one path and hand the exception code to the
                // caller's handler, which may receive null.
                ExceptionType.LOCAL_EXCEPTION, ExceptionType.API_EXCEPTION -> {
                    showKnownError?.invoke(ex.exceptionCode)
                }
                ExceptionType.AUTH_EXCEPTION -> {
                    // Auth failures ignore all three callbacks and always show the view model's
                    // logout message.
                    showMessage(viewModel.createLogoutMessage())
                }
                ExceptionType.ANY_EXCEPTION -> showSomethingWentWrongError?.invoke()
                // A null exception type shows nothing, though onBeforeError has already run.
                null -> {}
            }
        }
    }

    /**
     * The trailing exhaustive makes this when an expression, so it compiles only while every
     * Message subtype has a branch. Confirm and Messages both go to the same dialog helper, but
     * they read different fields.
     */
    private fun showMessage(message: Message) {
        when (message) {
            is Message.ToastRes -> requireContext().showFormattedToast(message.resId, message.args)
            is Message.Dialog -> fragmentSingleButtonDialog(
                message.title,
                message.titleArgs,
                message.messages,
                message.messageArgs,
                message.buttonText,
                message.onClick,
                message.onDismiss,
                message.cancelable,
            )
            is Message.Confirm -> fragmentConfirmDialog(
                message.title,
                message.titleArgs,
                message.message,
                message.messageArgs,
                message.positive,
                message.positiveArgs,
                message.negative,
                message.negativeArgs,
                message.onPositive,
                message.onNegative,
                message.onDismiss,
                message.cancelable,
            )
            is Message.Messages -> fragmentDialogWithMessages(
                message.titleRes,
                message.titleArgs,
                message.messageRes,
                message.messageArgs,
                message.positiveRes,
                message.positiveArgs,
                message.negativeRes,
                message.negativeArgs,
                message.onPositive,
                message.onNegative,
                message.onDismiss,
                message.cancelable,
            )
        }.exhaustive
    }
}
