/*
 * Builds the navigation action to the to_brinoVexToPay destination, carrying a basket type and a
 * router object. Callers use the companion factory, which returns the private data class typed
 * only as NavDirections. The navigation controller then reads its action id and its argument
 * Bundle. Each argument is written as Parcelable or Serializable, chosen at runtime from the
 * interfaces its declared class implements.
 */
package app.payments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalderia.navigation.model.ToPayRouter
import com.zalderia.patriot.R
import com.zalderia.ui.payments.draft.BasketTypes
import java.io.Serializable

class ToBrinoVexToPayDirections private constructor() {
    private data class ToBrinoVexToPay(
        val basketType: BasketTypes,
        val navArgsPopUp: ToPayRouter
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_brinoVexToPay

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The reflection check looks at the declared class, not the runtime object, so
                // every instance takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(ToPayRouter::class.java)) {
                    result.putParcelable("navArgsPopUp", this.navArgsPopUp as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ToPayRouter::class.java)) {
                    result.putSerializable("navArgsPopUp", this.navArgsPopUp as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(BasketTypes::class.java)) {
                    result.putParcelable("basketType", this.basketType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BasketTypes::class.java)) {
                    result.putSerializable("basketType", this.basketType as Serializable)
                } else {
                    // Because the check happens inside getArguments, a BasketTypes that is neither
                    // Parcelable nor Serializable fails only when the arguments are read, not when
                    // the action is created.
                    throw UnsupportedOperationException(BasketTypes::class.java.name+
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toBrinoVexToPay(basketType: BasketTypes, navArgsPopUp: ToPayRouter): NavDirections =
            ToBrinoVexToPay(basketType, navArgsPopUp)
    }
}
