/*
 * Rebuilds the payment-success screen's arguments from a navigation Bundle, using the constructor
 * defaults for absent keys. For example, a Bundle holding only operationCode=7 gives chequeUrl
 * null and operationCode 7.
 */
package payment.success

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaymentSuccessFragmentArgs(
    val chequeUrl: String? = null,
    val operationCode: Long = -1,
) : NavArgs  {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentSuccessFragmentArgs {
            bundle.classLoader = PaymentSuccessFragmentArgs::class.java.classLoader
            val __result = PaymentSuccessFragmentArgs(
                chequeUrl = if (bundle.containsKey("chequeUrl")) {
                    bundle.getString("chequeUrl")
                } else {
                                null
                },
                operationCode = if (bundle.containsKey("operationCode")) {
                    bundle.getLong("operationCode")
                } else {
                                -1
                }
            )

            return __result
        }
    }
}
