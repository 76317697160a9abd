/*
 * Rebuilds the successful-payment screen's argument from a Bundle. fromBundle needs an "exitTime"
 * entry holding a Date and wraps it in the data class. A missing key or a null value both throw
 * IllegalArgumentException, so callers must put a non-null Date.
 */
package app.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.util.Date

data class SuccessfulPaymentFragmentArgs(
    val exitTime: Date
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SuccessfulPaymentFragmentArgs {
            bundle.classLoader = SuccessfulPaymentFragmentArgs::class.java.classLoader
            if (bundle.containsKey("exitTime")) {
                if (Parcelable::class.java.isAssignableFrom(Date::class.java) || java.io.Serializable::class.java.isAssignableFrom(Date::class.java)) {
                    // A value of another type under this key fails the cast with
                    // ClassCastException, not IllegalArgumentException.
                    val exitTime = bundle.get("exitTime") as Date?
                        ?: throw IllegalArgumentException("Argument \"exitTime\" is marked as non-null but was passed a null value.")
                    return SuccessfulPaymentFragmentArgs(exitTime)
                } else {
                    throw UnsupportedOperationException(Date::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"exitTime\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
