/*
 * Builds NavDirections for two navigation actions from this screen: one carries a Place under the
 * key "place", the other an Int under "placeId". Callers use the companion factories, which wrap
 * the argument in a private data class. That class's getArguments builds a fresh Bundle on each
 * call, keyed to match the destination's argument names.
 */
package app.miteren

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.place.Place
import java.io.Serializable

class MiteRenFragmentDirections {

    private data class ToPlaceFragment(
        val place: Place
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_placeFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // Parcelable is checked first, so a Place that implements both interfaces is
                // stored with putParcelable. If Place implements neither, building the Bundle
                // throws rather than navigating without the argument.
                if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
                    result.putParcelable("place", this.place as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    result.putSerializable("place", this.place as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Place::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    private data class ActionMiteRenToReservation(
        val placeId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_miteRen_to_reservation

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putInt("placeId", this.placeId)
                return result
            }
    }

    companion object {

        fun toPlaceFragment(place: Place): NavDirections =
            ToPlaceFragment(place)

        fun actionMiteRenToReservation(placeId: Int): NavDirections =
            ActionMiteRenToReservation(placeId)

        // The names the navigation router calls.
        val factory get() = this
        /**
         * Each alias only forwards to its factory, and the classes are data classes, so both names
         * give equal directions for equal arguments.
         */
        fun toReservation(placeId: Int): NavDirections = actionMiteRenToReservation(placeId)
        fun toPlace(place: Place): NavDirections = toPlaceFragment(place)
    }
}
