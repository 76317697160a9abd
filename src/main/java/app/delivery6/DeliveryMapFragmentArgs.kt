/*
 * Rebuilds the delivery map screen's arguments from a navigation Bundle. A missing key falls back
 * to the constructor default: a null address, or DeliveryMapRouter.NONE. A key that is present is
 * read back as its type and cast.
 */
package app.delivery6

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalderia.navigation.model.DeliveryMapRouter
import com.zalderia.staff.domain.models.delivery.DeliveryAddress
import java.io.Serializable

data class DeliveryMapFragmentArgs(
    val address: DeliveryAddress? = null,
    val navArgsMap: DeliveryMapRouter = DeliveryMapRouter.NONE,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryMapFragmentArgs {
            // Sets the class loader so that app classes stored in the Bundle can be read back.
            bundle.setClassLoader(DeliveryMapFragmentArgs::class.java.classLoader)
            val __address: DeliveryAddress?
            if (bundle.containsKey("address")) {
                // The check looks at the class, not the value, so for a given type it always
                // passes or always fails. If it fails, any Bundle that has the key throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(DeliveryAddress::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeliveryAddress::class.java)
                ) {
                    // A key that is present with a null value is accepted here and gives a null
                    // address. A value of another type fails the cast with ClassCastException.
                    __address = bundle.get("address") as DeliveryAddress?
                } else {
                    throw UnsupportedOperationException(
                        DeliveryAddress::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            } else {
                __address = null
            }
            val __navArgsMap: DeliveryMapRouter?
            if (bundle.containsKey("navArgsMap")) {
                if (Parcelable::class.java.isAssignableFrom(DeliveryMapRouter::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeliveryMapRouter::class.java)
                ) {
                    // Unlike address, a present but null navArgsMap throws. So a missing key gives
                    // NONE, while an explicit null fails with IllegalArgumentException.
                    __navArgsMap = bundle.get("navArgsMap") as DeliveryMapRouter?
                    if (__navArgsMap == null) {
                        throw IllegalArgumentException(
                            "Argument \"navArgsMap\" is marked as non-null but was passed a null value.",
                        )
                    }
                } else {
                    throw UnsupportedOperationException(
                        DeliveryMapRouter::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            } else {
                __navArgsMap = DeliveryMapRouter.NONE
            }
            return DeliveryMapFragmentArgs(address = __address, navArgsMap = __navArgsMap)
        }
    }
}
