/*
 * Builds the single navigation action from the manual parking input screen to payment, carrying a
 * ParkingTicket. getArguments puts the ticket under the key "ticket": as Parcelable if the
 * ParkingTicket class implements Parcelable, otherwise as Serializable. It throws if the class
 * implements neither.
 */
package parking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.parking.ParkingTicket
import java.io.Serializable

class ParkingManualInputFragmentDirections private constructor() {

    companion object {
        fun toParkingPayment(ticket: ParkingTicket): NavDirections = ActionParkingManualInputFragmentToParkingPaymentFragment(ticket)
    }

    /**
     * As a data class, two actions wrapping equal tickets compare equal.
     */
    private data class ActionParkingManualInputFragmentToParkingPaymentFragment(
        val ticket: ParkingTicket
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_parkingManualInputFragment_to_parkingPaymentFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ParkingTicket::class.java)) {
                    result.putParcelable("ticket", ticket as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ParkingTicket::class.java)) {
                    result.putSerializable("ticket", ticket as Serializable)
                } else {
                    // Thrown only from getArguments, so creating the action with toParkingPayment
                    // succeeds even when the ticket type cannot be stored in a Bundle.
                    throw UnsupportedOperationException(
                        ParkingTicket::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                return result
            }
    }
}
