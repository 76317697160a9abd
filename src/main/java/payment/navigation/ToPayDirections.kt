/*
 * Builds the navigation actions for the payment flow. The companion factories are the only way to
 * create the two private NavDirections classes, and the navigation component reads each one's
 * action id and argument Bundle when navigating. Each action keeps its arguments as fields and
 * writes them into a new Bundle on every getArguments call. Each also defines equals and hashCode,
 * so two actions built from the same inputs compare equal.
 */
package payment.navigation

import android.os.Bundle
import android.os.Parcelable
import com.zalderia.navigation.model.ToPayRouter
import com.zalderia.patriot.R
import com.zalderia.ui.payments.draft.BasketTypes
import java.io.Serializable
import androidx.navigation.NavDirections

class ToPayDirections {

    /**
     * tariffId defaults to -1, so an action built without an id still writes the key, holding -1.
     */
    private class ToChooseTariffAction(
        private val tariffId: Long = -1
    ): NavDirections {

        override fun getActionId(): Int = R.id.to_chooseTariffFragment

        override fun getArguments(): Bundle
            {
                // A new Bundle is built on each call, so a caller that changes it does not change
                // this action.
                return Bundle().apply {
                    putLong("tariffId", this@ToChooseTariffAction.tariffId)
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToChooseTariffAction) return false

            return tariffId == other.tariffId
        }

        override fun hashCode(): Int = tariffId.hashCode()

        override fun toString(): String {
            return "ToChooseTariffFragment(tariffId=$tariffId)"
        }
    }

    private class ToBrinoVexToPayAction(
        private val basketType: BasketTypes,
        private val navArgsPopUp: ToPayRouter
    ): NavDirections {

        override fun getActionId(): Int = R.id.to_brinoVexToPay

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The check runs against the declared class, not the runtime instance, so every
                // call takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(ToPayRouter::class.java)) {
                    result.putParcelable("navArgsPopUp", this.navArgsPopUp as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ToPayRouter::class.java)) {
                    result.putSerializable("navArgsPopUp", this.navArgsPopUp as Serializable)
                }

                // Java enums implement Serializable, so an enum BasketTypes passes the second
                // check and is stored with putSerializable. Only a type that is neither Parcelable
                // nor Serializable reaches the throw.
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

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToBrinoVexToPayAction) return false

            // Two actions are equal only when their basket types are equal and both hold the very
            // same router instance. A router that is equal by value but is a separate object makes
            // them unequal.
            if (this.basketType != other.basketType) return false
            // the router is compared by reference
            if (navArgsPopUp !== other.navArgsPopUp) return false

            return true
        }

        override fun hashCode(): Int {
            var result = basketType.hashCode()
            // Equal actions share one router instance, so they also get the same hash from this
            // combination.
            result = 31 * result + navArgsPopUp.hashCode()
            return result
        }

        override fun toString(): String {
            return "ToBrinoVexToPay(basketType=${basketType}, navArgsPopUp=${navArgsPopUp})"
        }
    }

    companion object {

        /**
         * The default of -1 matches the action's own default, so a call with no argument and a
         * call passing -1 build equal actions.
         */
        fun toChooseTariffFragment(tariffId: Long = -1): NavDirections {
            return ToChooseTariffAction(tariffId)
        }

        fun toBrinoVexToPay(
            basketType: BasketTypes,
            navArgsPopUp: ToPayRouter
        ): NavDirections {
            return ToBrinoVexToPayAction(basketType, navArgsPopUp)
        }
    }
}
