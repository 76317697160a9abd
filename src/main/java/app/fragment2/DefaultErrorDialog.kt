package app.fragment2

import androidx.fragment.app.Fragment

/**
 * [showDefaultErrorDialog] in the form the order result handlers call, with the fragment passed in.
 */
fun showDefaultErrorDialog(fragment: Fragment) = fragment.showDefaultErrorDialog()
