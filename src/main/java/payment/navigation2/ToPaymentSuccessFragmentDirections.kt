/*
 * Builds the navigation action to the payment success screen. It carries an optional cheque URL
 * and an operation code as Bundle arguments under the keys "chequeUrl" and "operationCode".
 */
package payment.navigation2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalderia.patriot.R

class ToPaymentSuccessFragmentDirections {

    companion object {
        fun actionToPaymentSuccess(
            chequeUrl: String?,
            operationCode: Long
        ): NavDirections =
            ToPaymentSuccessFragment(chequeUrl, operationCode)
    }

    private data class ToPaymentSuccessFragment(
        private val chequeUrl: String? = null,
        private val operationCode: Long = -1L
    ) : NavDirections {

        override fun getActionId(): Int = R.id.to_paymentSuccessFragment

        override fun getArguments(): Bundle
            =
                Bundle().apply {
                    // A null chequeUrl is stored as a null value, so the key is still present in
                    // the Bundle.
                    putString("chequeUrl", chequeUrl)
                    putLong("operationCode", operationCode)
                }
    }
}
