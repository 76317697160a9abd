/*
 * Holds the one required Place argument of a screen and rebuilds it from a navigation Bundle.
 * fromBundle reads the "place" key as Parcelable or Serializable. It throws
 * IllegalArgumentException when the key is missing or holds null. equals and hashCode look only at
 * place, so two instances with equal places compare equal and hash alike.
 */
package app.place2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalderia.staff.domain.models.place.Place
import java.io.Serializable

class PlaceFragmentArgs(
    val place: Place
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceFragmentArgs) return false

        if (place != other.place) return false

        return true
    }

    override fun hashCode(): Int {
        return place.hashCode()
    }

    override fun toString(): String {
        return "PlaceFragmentArgs(place=$place)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaceFragmentArgs {
            // The class loader is set before reading so that a parcelled Place can be unmarshalled
            // with this app's classes.
            bundle.classLoader = PlaceFragmentArgs::class.java.classLoader
            val __place : Place?
            if (bundle.containsKey("place")) {
                if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
                    Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    __place = bundle.get("place") as Place?
                } else {
                    throw UnsupportedOperationException(
                        Place::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is also rejected, because the argument is
                // non-null.
                if (__place == null) {
                    throw IllegalArgumentException("Argument \"place\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"place\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return PlaceFragmentArgs(__place)
        }
    }
}
