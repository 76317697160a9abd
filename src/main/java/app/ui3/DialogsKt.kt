/*
 * Builds and shows Material alert dialogs for fragments and contexts. Public wrappers either pass
 * literal strings to buildDialog, or pass resource IDs with optional format arguments to
 * buildDialogWithResources, which resolves them and then calls buildDialog. buildDialog sets
 * either a supplied view or a generated title and message, adds up to three buttons, wires the
 * cancel and dismiss callbacks, shows the dialog and then gives the buttons weighted layout
 * parameters. Fragment variants take their context from requireContext(), so they must be called
 * while the fragment is attached.
 */
package app.ui3

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.zalderia.patriot.R.color as ColorRes
import app.resources.secondary.SecondaryMenus
import com.zalderia.patriot.R.string as StringRes
import app.ui.utils.dpToPxRounded
import app.ui.utils.getFormattedString
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The single button goes in the negative slot, so without a dismissAction, cancelling the dialog
 * also runs buttonAction. requireContext() and the default buttonText both throw if the fragment
 * is not attached.
 */
internal fun Fragment.showFragmentInfoDialog(
    title: String?           = null,
    message: String?         = null,
    buttonText: String       = getString(StringRes.actionClose),
    buttonAction: () -> Unit = {},
    dismissAction: (() -> Unit)? = null,
    cancelable: Boolean = true
) = buildDialog(
    context        = requireContext(),
    title          = title,
    message        = message,
    negativeText   = buttonText,
    negativeAction = buttonAction,
    dismissAction  = dismissAction,
    cancelable     = cancelable
)

/**
 * The single button sits in the negative slot; with no dismissAction, cancelling also runs
 * buttonAction.
 */
internal fun Context.showSingleButtonDialog(
    titleRes: Int?            = null,
    titleArgs: Array<Any>?    = null,
    messageRes: Int?          = null,
    messageArgs: Array<Any>?  = null,
    buttonTextRes: Int              = StringRes.actionClose,
    buttonAction: () -> Unit        = {},
    dismissAction: (() -> Unit)?    = null,
    cancelable: Boolean             = true
) = buildDialogWithResources(
    context             = this,
    titleRes            = titleRes,
    titleArgs           = titleArgs,
    messageRes          = messageRes,
    messageArgs         = messageArgs,
    negativeTextRes     = buttonTextRes,
    negativeAction      = buttonAction,
    dismissAction       = dismissAction,
    cancelable          = cancelable
)

/**
 * Fragment counterpart of showSingleButtonDialog, with the same slot and cancel behaviour, but
 * requireContext() throws if the fragment is detached.
 */
internal fun Fragment.showFragmentSingleButtonDialog(
    titleRes: Int?            = null,
    titleArgs: Array<Any>?    = null,
    messageRes: Int?          = null,
    messageArgs: Array<Any>?  = null,
    buttonTextRes: Int              = StringRes.actionClose,
    buttonAction: () -> Unit        = {},
    dismissAction: (() -> Unit)?    = null,
    cancelable: Boolean             = true
) = buildDialogWithResources(
    context             = requireContext(),
    titleRes            = titleRes,
    titleArgs           = titleArgs,
    messageRes          = messageRes,
    messageArgs         = messageArgs,
    negativeTextRes     = buttonTextRes,
    negativeAction      = buttonAction,
    dismissAction       = dismissAction,
    cancelable          = cancelable
)

/**
 * All three labels reach buildDialog, so the neutral and negative positions are swapped there,
 * while each label stays tied to its own action. With no dismissAction, cancelling runs
 * negativeAction.
 */
internal fun Fragment.showTripleChoiceDialog(
    titleRes: Int?            = null,
    titleArgs: Array<Any>?    = null,
    messageRes: Int?          = null,
    messageArgs: Array<Any>? = null,
    positiveTextRes: Int,
    neutralTextRes: Int,
    negativeTextRes: Int,
    positiveAction: () -> Unit,
    neutralAction: () -> Unit,
    negativeAction: () -> Unit,
    dismissAction: (() -> Unit)? = null,
    cancelable: Boolean       = true
) = buildDialogWithResources(
    context             = requireContext(),
    titleRes            = titleRes,
    titleArgs           = titleArgs,
    messageRes          = messageRes,
    messageArgs         = messageArgs,
    positiveTextRes     = positiveTextRes,
    neutralTextRes      = neutralTextRes,
    negativeTextRes     = negativeTextRes,
    positiveAction      = positiveAction,
    neutralAction       = neutralAction,
    negativeAction      = negativeAction,
    dismissAction       = dismissAction,
    cancelable          = cancelable
)

/**
 * Positive and negative buttons only; both texts are required resource IDs, and cancelling without
 * a dismissAction runs negativeAction.
 */
internal fun Context.showTwoButtonDialog(
    titleRes: Int?            = null,
    titleArgs: Array<Any>?    = null,
    messageRes: Int?          = null,
    messageArgs: Array<Any>? = null,
    positiveTextRes: Int,
    negativeTextRes: Int,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit,
    dismissAction: (() -> Unit)? = null,
    cancelable: Boolean = true
) = buildDialogWithResources(
    context             = this,
    titleRes            = titleRes,
    titleArgs           = titleArgs,
    messageRes          = messageRes,
    messageArgs         = messageArgs,
    positiveTextRes     = positiveTextRes,
    negativeTextRes     = negativeTextRes,
    positiveAction      = positiveAction,
    negativeAction      = negativeAction,
    dismissAction       = dismissAction,
    cancelable          = cancelable
)

/**
 * Unlike the other two-button wrappers, the button labels can also be format strings, filled from
 * positiveArgs and negativeArgs.
 */
internal fun Fragment.showFragmentDialogWithMessages(
    titleRes: Int?            = null,
    titleArgs: Array<Any>?    = null,
    messageRes: Int?          = null,
    messageArgs: Array<Any>? = null,
    positiveTextRes: Int,
    positiveArgs: Array<Any>? = null,
    negativeTextRes: Int,
    negativeArgs: Array<Any>? = null,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit,
    dismissAction: (() -> Unit)? = null,
    cancelable: Boolean = true
) = buildDialogWithResources(
    context             = requireContext(),
    titleRes            = titleRes,
    titleArgs           = titleArgs,
    messageRes          = messageRes,
    messageArgs         = messageArgs,
    positiveTextRes     = positiveTextRes,
    positiveArgs        = positiveArgs,
    negativeTextRes     = negativeTextRes,
    negativeArgs        = negativeArgs,
    positiveAction      = positiveAction,
    negativeAction      = negativeAction,
    dismissAction       = dismissAction,
    cancelable          = cancelable
)

/**
 * Takes already resolved strings, so nothing goes through getFormattedString; a null title or
 * message is simply left out.
 */
internal fun Fragment.showFragmentConfirmDialog(
    title: String?         = null,
    message: String?       = null,
    positiveText: String,
    negativeText: String,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit,
    dismissAction: (() -> Unit)? = null,
    cancelable: Boolean = true
) = buildDialog(
    context             = requireContext(),
    title               = title,
    message             = message,
    positiveText        = positiveText,
    negativeText        = negativeText,
    positiveAction      = positiveAction,
    negativeAction      = negativeAction,
    dismissAction       = dismissAction,
    cancelable          = cancelable
)

/**
 * The layout resource contentRes becomes the whole dialog body, so no title or message text is
 * generated.
 */
internal fun Context.showResourceTwoButtonDialog(
    contentRes: Int,
    positiveTextRes: Int,
    negativeTextRes: Int,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit,
    dismissAction: (() -> Unit)? = null,
    cancelable: Boolean = true
) = buildDialogWithResources(
    context             = this,
    contentRes          = contentRes,
    positiveTextRes     = positiveTextRes,
    negativeTextRes     = negativeTextRes,
    positiveAction      = positiveAction,
    negativeAction      = negativeAction,
    dismissAction       = dismissAction,
    cancelable          = cancelable
)

// buildDialogWithResources resolves its string resources, then calls this
private fun buildDialog(
    context: Context,
    contentRes: Int?           = null,
    binding: ViewBinding?            = null,

    title: String?        = null,
    message: String?      = null,
    positiveText: String? = null,
    neutralText: String?  = null,
    negativeText: String? = null,

    positiveAction: (() -> Unit)? = null,
    neutralAction: (() -> Unit)?  = null,
    negativeAction: (() -> Unit)? = null,
    dismissAction: (() -> Unit)?   = null,
    cancelable: Boolean = true
) {
    val builder = MaterialAlertDialogBuilder(context)

    // A binding takes precedence over contentRes. Title and message are used only when neither is
    // given, so they are dropped without notice for custom views.
    when {
        binding != null   -> builder.setView(binding.root)
        contentRes != null -> builder.setView(contentRes)
        else -> {
            // Paddings are converted from dp once and shared by the title and message views.
            val padding24 = dpToPxRounded(24)
            val padding12 = dpToPxRounded(12)

            if (title != null) {
                // The title is a custom TextView rather than setTitle, centred and set in the
                // SecondaryMenus.menuMain font. Its bottom padding is 0, so the message's top
                // padding alone sets the gap below it.
                builder.setCustomTitle(TextView(builder.context).apply {
                    text = title
                    setPadding(padding24, padding24, padding24, 0)
                    setTextColor(ContextCompat.getColor(this.context, ColorRes.dialogText))
                    alpha = 0.87f
                    gravity = Gravity.CENTER
                    textSize = 16f
                    typeface = ResourcesCompat.getFont(this.context, SecondaryMenus.menuMain)
                })
            }

            if (message != null) {
                builder.setView(TextView(builder.context).apply {
                    text = message
                    // With a title, the top padding is 12 dp, giving 24 dp above the title and 12
                    // dp between title and message; without a title it is 24 dp.
                    setPadding(padding24, if (title != null) padding12 else padding24, padding24, 0)
                    setTextColor(ContextCompat.getColor(this.context, ColorRes.dialogText))
                    // The message uses a lower alpha than the title (0.6 against 0.87).
                    alpha = 0.6f
                    gravity = Gravity.CENTER
                    // A message on its own is shown at the title's size, 16sp; under a title it
                    // shrinks to 14sp.
                    textSize = (if (title != null) 14f else 16f)
                })
            }
        }
    }

    when {
        // A button is added only when its text is non-null. A null action still gives a button
        // that just closes the dialog.
        positiveText != null -> builder.setPositiveButton(positiveText) { _, _ ->
            positiveAction?.invoke()
        }
    }

    // With both present, the negative and neutral buttons swap builder slots
    when {
        // Example: showTripleChoiceDialog with all three labels puts negativeText in the neutral
        // slot and neutralText in the negative slot, and each click still runs the action that
        // belongs to its label.
        neutralText != null && negativeText != null -> {
            builder.setNeutralButton(negativeText) { _, _ -> negativeAction?.invoke() }
            builder.setNegativeButton(neutralText)  { _, _ -> neutralAction?.invoke() }
        }
        else -> {
            // When only one of the two texts is present, it goes to its own slot.
            neutralText?.let {
                builder.setNeutralButton(neutralText)  { _, _ -> neutralAction?.invoke() }
            }
            negativeText?.let {
                builder.setNegativeButton(negativeText) { _, _ -> negativeAction?.invoke() }
            }
        }
    }

    // Without a dismiss action, cancelling runs the negative action
    builder.setCancelable(cancelable)
    // Dismiss also fires after any button click, so dismissAction runs after the button's own
    // action as well as after a cancel.
    builder.setOnDismissListener { dismissAction?.invoke() }
    // Cancel fires before dismiss. When dismissAction is null, negativeAction runs here; when it
    // is set, only dismissAction runs, from the dismiss listener.
    builder.setOnCancelListener { if (dismissAction == null) negativeAction?.invoke() }

    // The buttons are only available after show(), so the layout changes below must come after
    // this call.
    val dialog = builder.show()

    // Adjust the layout parameters to give all buttons equal widths.
    val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE).apply {
        // A weight of 100 on each button spreads them evenly across the button bar. The cast
        // throws unless the button's parent uses LinearLayout parameters.
        layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
            weight = 100.0f
            gravity = Gravity.CENTER
            // Top and bottom margins are read first and written back after the start and end
            // margins are set, so they keep their original values.
            val top = topMargin
            val bottom = bottomMargin
            setMarginStart(8)
            topMargin = top
            setMarginEnd(8)
            bottomMargin = bottom
        }
    }

    val neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL).apply {
        // The neutral and negative buttons reuse the very same LayoutParams object as the positive
        // button, so all three get weight 100 and identical margins.
        layoutParams = positiveButton.layoutParams
    }

    val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE).apply {
        layoutParams = positiveButton.layoutParams
    }
}

/**
 * Resolves each resource ID and its arguments through getFormattedString, then forwards the
 * results to buildDialog, passing contentRes and binding through unchanged.
 */
private fun buildDialogWithResources(
    context: Context,
    contentRes: Int? = null,
    binding: ViewBinding?  = null,

    titleRes: Int?                = null,
    titleArgs: Array<Any>?        = null,
    messageRes: Int?              = null,
    messageArgs: Array<Any>?      = null,
    positiveTextRes: Int?         = null,
    positiveArgs: Array<Any>?     = null,
    neutralTextRes: Int?          = null,
    neutralArgs: Array<Any>?      = null,
    negativeTextRes: Int?         = null,
    negativeArgs: Array<Any>?     = null,

    positiveAction: (() -> Unit)? = null,
    neutralAction: (() -> Unit)?  = null,
    negativeAction: (() -> Unit)? = null,
    dismissAction: (() -> Unit)?   = null,
    cancelable: Boolean = true
) {
    val titleStr    = getFormattedString(context, titleRes, titleArgs)
    val messageStr  = getFormattedString(context, messageRes, messageArgs)

    // A null result leaves that button out, because buildDialog skips null button texts.
    val positiveStr = getFormattedString(context, positiveTextRes, positiveArgs)
    val neutralStr  = getFormattedString(context, neutralTextRes, neutralArgs)
    val negativeStr = getFormattedString(context, negativeTextRes, negativeArgs)

    // The arguments are positional, so they must stay in the same order as buildDialog's
    // parameters.
    buildDialog(
        context, contentRes, binding,
        titleStr, messageStr,
        positiveStr, neutralStr, negativeStr,
        positiveAction, neutralAction, negativeAction, dismissAction,
        cancelable
    )
}
