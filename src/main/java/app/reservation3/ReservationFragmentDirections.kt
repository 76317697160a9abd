/*
 * Builds the argument-free navigation action from the reservation screen to the success screen;
 * toSelection returns the same action under another name.
 */
package app.reservation3

import com.zalderia.patriot.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ReservationFragmentDirections {
    companion object {
        fun actionReservationFragmentToReservationSuccessFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_reservationFragment_to_reservationSuccessFragment)

        /** The name the navigation router calls. */
        fun toSelection(): NavDirections = actionReservationFragmentToReservationSuccessFragment()
    }
}
