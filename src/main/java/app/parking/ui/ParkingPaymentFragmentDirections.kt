/*
 * Builds the navigation directions that leave the parking payment screen. The bank cards action is
 * a plain action id. The successful payment action carries the exit time, which
 * ToSuccessfulPaymentAction packs into a Bundle only when getArguments is called. Its equality and
 * hash depend on exitTime alone. The companion also exposes itself as actions, and toExitDate
 * forwards to toSuccessfulPayment, so both names yield equal directions for the same time.
 */
package app.parking.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalderia.patriot.R
import java.io.Serializable
import java.util.Date

class ParkingPaymentFragmentDirections {
    companion object {
        fun toBankCards(): NavDirections =
                ActionOnlyNavDirections(R.id.action_parkingPaymentFragment_to_bankCards)

        fun toSuccessfulPayment(exitTime: Date): NavDirections =
                ToSuccessfulPaymentAction(exitTime)

        // The names the navigation router calls.
        val actions get() = this
        fun toExitDate(exitTime: Date): NavDirections = toSuccessfulPayment(exitTime)
    }

    private class ToSuccessfulPaymentAction(
            exitTime: Date) : NavDirections {

        val exitTime = exitTime

        override fun getActionId(): Int = R.id.action_parkingPaymentFragment_to_successfulPaymentFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // java.util.Date implements Serializable and not Parcelable, so the Serializable
                // branch is the one taken and the date is stored under "exitTime".
                if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
                    result.putParcelable("exitTime", this.exitTime as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
                    result.putSerializable("exitTime", this.exitTime as Serializable)
                } else {
                    throw UnsupportedOperationException("${Date::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun hashCode(): Int {
            return exitTime.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToSuccessfulPaymentAction) return false
            if (this.exitTime != other.exitTime) return false

            return true
        }

        override fun toString(): String {
            return "ActionParkingPaymentFragmentToSuccessfulPaymentFragment(exitTime=$exitTime)"
        }
    }
}
