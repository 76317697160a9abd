/*
 * Builds the navigation actions that leave the parking camera screen: one to manual input with no
 * arguments and one to payment that carries a ParkingTicket. The payment action stores the ticket
 * in its argument Bundle under the key "ticket". It chooses Parcelable or Serializable by
 * inspecting the ParkingTicket class at runtime. The private constructor leaves the companion
 * functions as the public entry points, and the to-prefixed functions just delegate to the
 * action-prefixed ones.
 */
package parking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.parking.ParkingTicket
import java.io.Serializable

class ParkingCameraFragmentDirections private constructor() {

    companion object {
        fun actionToParkingManualInputFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_parkingCameraFragment_to_parkingManualInputFragment)

        fun actionToParkingPayment(ticket: ParkingTicket): NavDirections =
            ActionParkingCameraFragmentToParkingPaymentFragment(ticket)

        // The names the navigation router calls.
        fun toManualInput(): NavDirections = actionToParkingManualInputFragment()
        fun toParkingPayment(ticket: ParkingTicket): NavDirections = actionToParkingPayment(ticket)
    }

    private data class ActionParkingCameraFragmentToParkingPaymentFragment(
        val ticket: ParkingTicket
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_parkingCameraFragment_to_parkingPaymentFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // Parcelable is checked first, so a ticket class implementing both interfaces is
                // stored as Parcelable; the check looks at the declared ParkingTicket class, not
                // at the runtime type of ticket.
                if (Parcelable::class.java.isAssignableFrom(ParkingTicket::class.java)) {
                    result.putParcelable("ticket", ticket as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ParkingTicket::class.java)) {
                    result.putSerializable("ticket", ticket as Serializable)
                } else {
                    // Reached only if ParkingTicket implements neither interface, and thrown when
                    // the arguments are requested, not when the action is created.
                    throw UnsupportedOperationException(
                        ParkingTicket::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                return result
            }
    }
}
