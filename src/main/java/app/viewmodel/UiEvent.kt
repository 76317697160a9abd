/*
 * Every dialog takes its title and message either as a resource id or as format arguments, plus an
 * optional onDismiss, and cancelable defaults to true. The class is sealed, so a screen's `when`
 * over the four kinds can be checked for every kind with .exhaustive.
 */
package app.viewmodel

import androidx.annotation.StringRes

/**
 * A message a view model posts for its screen to show: a toast or a dialog. Texts are string
 * resources, each with its format arguments; a null text is left out.
 */
sealed class UiEvent {

    /**
     * The one kind with no title, buttons or callbacks; args default to null.
     */
    class Toast(@StringRes val resId: Int, val args: Array<Any>? = null) : UiEvent()

    /**
     * onButtonClick defaults to a no-op, while onDismiss defaults to null rather than to a no-op.
     */
    class SingleButtonDialog(
        @StringRes val titleRes: Int? = null,
        val titleText: Array<Any>? = null,
        @StringRes val messageRes: Int? = null,
        val messageText: Array<Any>? = null,
        @StringRes val buttonRes: Int,
        val onButtonClick: () -> Unit = {},
        val onDismiss: (() -> Unit)? = null,
        val cancelable: Boolean = true,
    ) : UiEvent()

    /**
     * Both button ids are required, and each button has its own format arguments, which
     * TripleChoiceDialog's buttons do not.
     */
    class MessagesDialog(
        @StringRes val titleRes: Int? = null,
        val titleText: Array<Any>? = null,
        @StringRes val messageRes: Int? = null,
        val messageText: Array<Any>? = null,
        @StringRes val positiveButtonRes: Int,
        val positiveButtonText: Array<Any>? = null,
        @StringRes val negativeButtonRes: Int,
        val negativeButtonText: Array<Any>? = null,
        val onPositive: () -> Unit = {},
        val onNegative: () -> Unit = {},
        val onDismiss: (() -> Unit)? = null,
        val cancelable: Boolean = true,
    ) : UiEvent()

    class TripleChoiceDialog(
        @StringRes val titleRes: Int? = null,
        val titleText: Array<Any>? = null,
        @StringRes val messageRes: Int? = null,
        val messageText: Array<Any>? = null,
        @StringRes val firstButtonRes: Int,
        @StringRes val secondButtonRes: Int,
        @StringRes val thirdButtonRes: Int,
        val onFirstClick: () -> Unit = {},
        val onSecondClick: () -> Unit = {},
        val onThirdClick: () -> Unit = {},
        val onDismiss: (() -> Unit)? = null,
        val cancelable: Boolean = true,
    ) : UiEvent()
}
