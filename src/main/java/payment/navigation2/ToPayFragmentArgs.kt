/*
 * Rebuilds this destination's navigation arguments from a Bundle: fromBundle reads an optional
 * router and a required basket type under fixed keys and packs them into an immutable NavArgs
 * value. An absent router gets a default. A missing basket type, or a key that is present but
 * holds null, raises IllegalArgumentException.
 */
package payment.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalderia.navigation.model.ToPayRouter
import com.zalderia.ui.payments.draft.BasketTypes
import java.io.Serializable

data class ToPayFragmentArgs(
    val basketType: BasketTypes,
    val navArgsPopUp: ToPayRouter
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ToPayFragmentArgs {
            // Setting the class loader first lets the Bundle rebuild the argument classes when get
            // is called below.
            bundle.classLoader = ToPayFragmentArgs::class.java.classLoader
            // Falls back to NONE when no router was passed
            val navArgsPopUp: ToPayRouter
            navArgsPopUp = if (bundle.containsKey("navArgsPopUp")) {
                // This type check runs only when the key exists, so an absent router never reaches
                // it or either exception.
                if (Parcelable::class.java.isAssignableFrom(ToPayRouter::class.java) ||
                    Serializable::class.java.isAssignableFrom(ToPayRouter::class.java)
                ) {
                    bundle.get("navArgsPopUp") as ToPayRouter?
                        ?: throw IllegalArgumentException("Argument \"navArgsPopUp\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ToPayRouter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                ToPayRouter.NONE
            }
            // Unlike the router, the basket type has no default, so a Bundle without it is
            // rejected before any value is read.
            if (!bundle.containsKey("basketType")) {
                throw IllegalArgumentException("Required argument \"basketType\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(BasketTypes::class.java) &&
                !Serializable::class.java.isAssignableFrom(BasketTypes::class.java)
            ) {
                throw UnsupportedOperationException(BasketTypes::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A present key whose value is null fails the cast-to-nullable check and throws, so
            // the constructor never receives null.
            val basketType = bundle.get("basketType") as BasketTypes?
                ?: throw IllegalArgumentException("Argument \"basketType\" is marked as non-null but was passed a null value.")
            return ToPayFragmentArgs(basketType, navArgsPopUp)
        }
    }
}
