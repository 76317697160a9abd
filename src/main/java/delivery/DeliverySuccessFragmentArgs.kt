package delivery

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Holds the navigation arguments for the delivery success screen and rebuilds them from a Bundle.
 * fromBundle requires orderId and throws IllegalArgumentException when its key is absent or holds
 * null. When their keys are missing, isWaitingPayment falls back to false and chequeUrl to null.
 */
data class DeliverySuccessFragmentArgs(
    val orderId: String,

    val isWaitingPayment: Boolean = false,

    val chequeUrl: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliverySuccessFragmentArgs {
            bundle.classLoader = DeliverySuccessFragmentArgs::class.java.classLoader
            if (bundle.containsKey("orderId")) {
                val orderId: String?
                orderId = bundle.getString("orderId")
                if (orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                } else {
                    val isWaitingPayment: Boolean
                    if (bundle.containsKey("isWaitingPayment")) {
                        isWaitingPayment = bundle.getBoolean("isWaitingPayment")
                    } else {
                        // Matches the constructor's default, so a bundle without the key gives the
                        // same result as leaving the argument out.
                        isWaitingPayment = false
                    }
                    val chequeUrl : String?
                    if (bundle.containsKey("chequeUrl")){
                        // A key present with a null value also yields null, so the result cannot
                        // tell an absent cheque URL from an explicitly null one.
                        chequeUrl = bundle.getString("chequeUrl")
                    } else{
                        chequeUrl = null
                    }
                    return DeliverySuccessFragmentArgs(orderId, isWaitingPayment,chequeUrl)
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
