/*
 * Builds the navigation action to the payment screen, carrying a basket type and a ToPayRouter.
 * The outer class has a private constructor and serves only to hold create, which returns the
 * private NavDirections implementation.
 */
package app.tariff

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
                // The interface checks run at runtime, and the cast warnings are suppressed
                // because the declared types do not state these interfaces. A ToPayRouter that is
                // neither Parcelable nor Serializable is left out of the bundle, while the same
                // case for BasketTypes throws.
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
                    throw UnsupportedOperationException(BasketTypes::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        @JvmStatic
        fun create(basketType: BasketTypes, navArgsPopUp: ToPayRouter): NavDirections =
                ToBrinoVexToPay(basketType, navArgsPopUp)
    }
}
