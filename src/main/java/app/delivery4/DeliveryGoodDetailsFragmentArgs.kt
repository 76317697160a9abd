/*
 * Holds the single required goodId string for a navigation destination. fromBundle rebuilds it
 * from a Bundle and throws IllegalArgumentException when the key is missing or holds null.
 * Equality, hashing and the string form all depend on goodId alone, so two instances carrying the
 * same id compare equal.
 */
package app.delivery4

import android.os.Bundle
import androidx.navigation.NavArgs

class DeliveryGoodDetailsFragmentArgs(
    val goodId: String
) : NavArgs {

    @Suppress("CanBeVal")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryGoodDetailsFragmentArgs {
            // The class loader is set before any read, so that the bundle unparcels its values
            // with this class's loader.
            bundle.classLoader = DeliveryGoodDetailsFragmentArgs::class.java.classLoader
            val __goodId : String?
            if (bundle.containsKey("goodId")) {
                __goodId = bundle.getString("goodId")
                // A key that is present but holds null still fails, because goodId is non-null.
                if (__goodId == null) {
                    throw IllegalArgumentException("Argument \"goodId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"goodId\" is missing and does not have an android:defaultValue")
            }
            return DeliveryGoodDetailsFragmentArgs(__goodId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is DeliveryGoodDetailsFragmentArgs) return false
        if (goodId != other.goodId) return false
        return true
    }

    override fun hashCode(): Int = goodId.hashCode()

    override fun toString(): String = "DeliveryGoodDetailsFragmentArgs(goodId=$goodId)"
}
