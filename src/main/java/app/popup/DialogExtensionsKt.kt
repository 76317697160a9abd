/*
 * Builds bottom-sheet dialogs in a shared style from a view binding, and builds a notification
 * popup on top of them. String resources and their format arguments are resolved to text. That
 * text, an optional image and a background colour fill a notification layout, which is then shown
 * through the debounced builder. The three builders differ in when the dialog appears: the
 * Fragment one leaves showing to the caller, the Context one shows at once, and the BaseFragment
 * one shows inside debounceClick.
 */
package app.popup

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.payments2.BaseFragment
import com.zalderia.patriot.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding2.PopupNotificationBinding
import app.ui.utils.getFormattedString
import app.ui2.setTextOrHideGone
import view.hide
import view.show

/**
 * Returns the dialog without showing it, so the caller must call show().
 */
fun Fragment.showFragmentBottomSheet(viewBinding: ViewBinding, heightPercent: Int = 100): BottomSheetDialog {
    val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
    dialog.setContentView(viewBinding.root)
    // The code multiplies before dividing so integer math keeps precision. For example, 2000 px *
    // 50 / 100 gives 1000; dividing 50 / 100 first would give 0.
    dialog.behavior.peekHeight = resources.displayMetrics.heightPixels * heightPercent / 100
    return dialog
}

fun Context.showContextBottomSheet(viewBinding: ViewBinding): BottomSheetDialog {
    val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialog)
    dialog.setContentView(viewBinding.root)
    dialog.behavior.peekHeight = resources.displayMetrics.heightPixels
    dialog.show()
    return dialog
}

fun BaseFragment.showBottomSheetOnLayout(viewBinding: ViewBinding): BottomSheetDialog {
    val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
    // The dialog object is returned immediately, but its content, peek height and show() only take
    // effect when debounceClick runs this block.
    debounceClick {
        dialog.setContentView(viewBinding.root)
        dialog.behavior.peekHeight = resources.displayMetrics.heightPixels
        dialog.show()
    }
    return dialog
}

fun BaseFragment.showResourceNotification(
    @StringRes titleRes: Int? = null,
    titleArgs: Array<Any>? = null,
    @StringRes textRes: Int? = null,
    textArgs: Array<Any>? = null,
    @DrawableRes imageRes: Int? = null,
    @ColorRes backgroundColorRes: Int? = null
) {
    // Title and text are each resolved by getFormattedString from their own resource and arguments
    // before being shown.
    val title = getFormattedString(requireContext(), titleRes, titleArgs)
    val text = getFormattedString(requireContext(), textRes, textArgs)
    showNotificationDialog(title, text, imageRes, backgroundColorRes)
}

fun BaseFragment.showNotificationDialog(
    title: String? = null,
    text: String? = null,
    @DrawableRes imageRes: Int? = null,
    @ColorRes backgroundColorRes: Int? = null
) {
    val content = PopupNotificationBinding.inflate(layoutInflater, null, false)
    content.notificationTitle.setTextOrHideGone(title)
    content.notificationText.setTextOrHideGone(text)
    // With no colour given, the card keeps the background from its layout.
    if (backgroundColorRes != null) {
        content.notificationCard.setCardBackgroundColor(ContextCompat.getColor(requireContext(), backgroundColorRes))
    }
    // The image view is shown or hidden explicitly on both paths, so its visibility never depends
    // on the layout default.
    if (imageRes != null) {
        content.popupImage.setImageResource(imageRes)
        content.popupImage.show()
    } else {
        content.popupImage.hide()
    }
    showBottomSheetOnLayout(content)
}

/**
 * Shows only a title: no text, image or custom background.
 */
fun BaseFragment.showPaymentFailedBottomSheet() = showResourceNotification(titleRes = R.string.payment_was_unsuccessful)
