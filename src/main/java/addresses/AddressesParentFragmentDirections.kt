package addresses

import androidx.navigation.NavDirections
import com.zalderia.staff.domain.models.place.Place
import app.navigation.args.PlaceFragmentDirections as ToPlaceDirections
import app.place2.PlaceFragmentDirections as ToReservationDirections

/**
 * Actions that leave the partners screen: a place's card, or the table reservation of a place.
 */
class AddressesParentFragmentDirections private constructor() {
    companion object {
        fun toPlace(place: Place): NavDirections = ToPlaceDirections.toPlaceFragment(place)

        fun toPlaceById(placeId: Int): NavDirections = ToReservationDirections.toReservationFragment(placeId)
    }
}
