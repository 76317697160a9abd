/*
 * Rebuilds the typed groupId argument from a destination's Bundle and throws at once if the key is
 * absent, holds null, or the type cannot be stored in a Bundle.
 */
package app.booking.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalderia.staff.domain.models.booking.BookingGroupId
import java.io.Serializable

data class BookingRoomListFragmentArgs(val groupId: BookingGroupId) : NavArgs {


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingRoomListFragmentArgs {
            // The class loader is set before reading so that app-defined Parcelable or
            // Serializable classes can be unmarshalled.
            bundle.classLoader = BookingRoomListFragmentArgs::class.java.classLoader
            if (bundle.containsKey("groupId")) {
                val groupId: BookingGroupId?
                if (Parcelable::class.java.isAssignableFrom(BookingGroupId::class.java) ||
                    Serializable::class.java.isAssignableFrom(BookingGroupId::class.java)) {
                    // The cast fails with ClassCastException if some other type was stored under
                    // "groupId".
                    groupId = bundle.get("groupId") as BookingGroupId?
                } else {
                    throw UnsupportedOperationException(BookingGroupId::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // so the two cases give different messages.
                if (groupId == null) {
                    throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.")
                }
                return BookingRoomListFragmentArgs(groupId)
            } else {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
