/*
 * Fragment helpers that turn errors into a toast or a single-button dialog. Known codes go through
 * ErrorMapper to pick the message, while the fallback helpers use fixed generic strings.
 */
package app.fragment2

import androidx.fragment.app.Fragment
import app.mapper.ErrorMapper
import com.zalderia.patriot.R.string as ErrorStringIds
import app.ui3.showFragmentSingleButtonDialog
import app.ui3.showToastRes
import app.payments2.BaseFragment as BaseViewModelFragment

fun BaseViewModelFragment.showErrorToast() {
    requireContext().showToastRes(ErrorStringIds.genericError)
}

fun Fragment.showMessageDialog(errorCode: Int?) {
    // Cancel errors produce no dialog, so a cancelled request stays silent; any other code, null
    // included, is mapped to a message resource.
    if (!ErrorMapper.isCancelError(errorCode)) {
        showFragmentSingleButtonDialog(
            messageRes = ErrorMapper.toErrorResId(errorCode)
        )
    }
}

fun Fragment.showDefaultErrorDialog() {
    showFragmentSingleButtonDialog(
        ErrorStringIds.defaultErrorTitle, messageRes = ErrorStringIds.defaultErrorMessage
    )
}

/**
 * An error the app knows by its code: the dialog of that code's message.
 */
fun Fragment.showKnownError(errorCode: Int?) = showMessageDialog(errorCode)

fun Fragment.showSomethingWentWrongError() = showDefaultErrorDialog()

fun Fragment.showErrorConnection() = requireContext().showToastRes(ErrorStringIds.error_connection)
