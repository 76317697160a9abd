/*
 * Reads a required BuyStarGoodResult from a navigation Bundle under the key "buyModel". fromBundle
 * checks that the key is present, that the type can be stored in a Bundle and that the value is
 * not null. It throws on any failure instead of returning defaults.
 */
package stars3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalderia.staff.domain.models.stars.BuyStarGoodResult
import java.io.Serializable

data class StarsSuccessfulBuyFragmentArgs(
    val buyModel: BuyStarGoodResult
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StarsSuccessfulBuyFragmentArgs {
            // The bundle needs the app's class loader to unmarshal the model class.
            bundle.classLoader = StarsSuccessfulBuyFragmentArgs::class.java.classLoader
            val buyModel: BuyStarGoodResult?
            if (bundle.containsKey("buyModel")) {
                // Reflective check: the model type must implement Parcelable or Serializable,
                // otherwise this throws.
                if (!Parcelable::class.java.isAssignableFrom(BuyStarGoodResult::class.java) && !Serializable::class.java.isAssignableFrom(
                        BuyStarGoodResult::class.java
                    )
                ) {
                    throw UnsupportedOperationException(BuyStarGoodResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The untyped get returns the stored object, which is cast to the model type.
                buyModel = bundle["buyModel"] as BuyStarGoodResult?
                if (buyModel == null) {
                    throw IllegalArgumentException("Argument \"buyModel\" is marked as non-null but was passed a null value.")
                }
            }else {
                throw IllegalArgumentException("Required argument \"buyModel\" is missing and does not have an android:defaultValue")
            }

            // The !! cannot fail here because every null path above throws.
            return StarsSuccessfulBuyFragmentArgs(buyModel!!)
        }
    }
}
