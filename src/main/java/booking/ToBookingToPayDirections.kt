/*
 * Builds the navigation action that opens the booking payment destination, carrying a basket type
 * and a pop-up router. The factory returns a private NavDirections whose bundle stores each
 * argument under the keys navArgsPopUp and basketType. Each argument is written as Parcelable or
 * as Serializable, whichever its class implements. Equality and hash use both arguments, so two
 * actions built from equal arguments compare equal.
 */
package booking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalderia.navigation.model.ToPayRouter
import com.zalderia.patriot.R
import com.zalderia.ui.payments.draft.BasketTypes
import java.io.Serializable

class ToBookingToPayDirections private constructor() {
  companion object {
    fun toBookingToPay(basketType: BasketTypes, navArgsPopUp: ToPayRouter): NavDirections =
        ToBookingToPayAction(basketType, navArgsPopUp)
  }

  private class ToBookingToPayAction(
    private val basketType: BasketTypes,
    private val navArgsPopUp: ToPayRouter
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_bookingToPayFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // Parcelable is checked before Serializable. A router that is neither is left out of the
        // bundle, while a basket type that is neither throws.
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
          throw UnsupportedOperationException(BasketTypes::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToBookingToPayAction) return false

      if (basketType != other.basketType) return false
      if (navArgsPopUp != other.navArgsPopUp) return false

      return true
    }

    override fun hashCode(): Int {
      var result = basketType.hashCode()
      result = 31 * result + navArgsPopUp.hashCode()
      return result
    }

    override fun toString(): String = "ToBookingToPayFragment(basketType=$basketType, navArgsPopUp=$navArgsPopUp)"
  }
}
