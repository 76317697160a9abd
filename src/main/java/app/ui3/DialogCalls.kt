package app.ui3

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** A single-button dialog with just a message, the other arguments left at their defaults. */
internal fun showFragmentSingleButtonDialogDefaults(fragment: Fragment, @StringRes messageRes: Int) =
    fragment.showFragmentSingleButtonDialog(messageRes = messageRes)
