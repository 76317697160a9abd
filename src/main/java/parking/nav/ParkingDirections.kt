/*
 * Supplies the navigation action from the parking start screen to the parking camera screen;
 * toParking returns that same action under a second name.
 */
package parking.nav

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalderia.patriot.R

class ParkingDirections {
    companion object {

        fun cameraDirections(): NavDirections =
            ActionOnlyNavDirections(R.id.action_parkingStartFragment_to_parkingCameraFragment)

        /** The name the navigation router calls. */
        fun toParking(): NavDirections = cameraDirections()

    }
}
