/*
 * Builds NavDirections for the two navigation actions. Each private data class pairs an action id
 * with a Bundle of its argument. Callers reach them only through the companion factories.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.place.Place
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated. Directions are created only by
 * the companion functions.
 */
class PlaceFragmentDirections private constructor() {
  private data class ToPlaceFragment(
    public val place: Place
  ) : NavDirections {
    public override val actionId: Int = R.id.to_placeFragment

    /**
     * A new Bundle is built on every read of arguments.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a Place implementing both is stored as
        // Parcelable. If it implements neither, the exception is thrown when the arguments are
        // read, not when the directions are created.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("place", this.place as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("place", this.place as Serializable)
        } else {
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToReservationFragment(
    public val placeId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.to_reservationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The id is stored as an Int under the key "placeId".
        result.putInt("placeId", this.placeId)
        return result
      }
  }

  public companion object {
    public fun toPlaceFragment(place: Place): NavDirections = ToPlaceFragment(place)

    public fun toReservationFragment(placeId: Int): NavDirections = ToReservationFragment(placeId)
  }
}
