/*
 * Reads the required integer placeId navigation argument from a Bundle into an immutable args
 * object; fromBundle throws IllegalArgumentException when the key is absent, since it has no
 * default.
 */
package app.reservation3

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReservationFragmentArgs(
    val placeId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReservationFragmentArgs {
            bundle.classLoader = ReservationFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("placeId")) {
                throw IllegalArgumentException("Required argument \"placeId\" is missing and does not have an android:defaultValue")
            }
            val placeId = bundle.getInt("placeId")
            return ReservationFragmentArgs(placeId)
        }
    }
}
