/*
 * Supplies the QR payment operation screen's single navigation action to main, which carries no
 * arguments.
 */
package gg

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalderia.patriot.R

class QrPaymentOperationFragmentDirections  {
  companion object {
    fun toMainAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_qrPaymentOperation_to_main)
  }
}
