/*
 * Builds navigation actions that carry a booking group id and a room type to one of two
 * destinations, room details or tariffs. Callers get a NavDirections only through the companion
 * factories, because the constructor and both action classes are private. Each action pairs a
 * fixed action id from R with a Bundle that getArguments builds on demand, storing the two values
 * under the keys "groupId" and "roomTypeId". The receiving destination reads the values back by
 * those same key strings, as BookingRoomListFragmentArgs does for "groupId".
 */
package app.booking.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.booking.BookingGroupId
import com.zalderia.staff.domain.models.booking.room.BookingRoomType
import java.io.Serializable

class BookingRoomDirections private constructor() {
    private data class ToBookingRoomDetails(val groupId: BookingGroupId,
            val roomTypeId: BookingRoomType) : NavDirections {
        override fun getActionId(): Int = R.id.to_bookingRoomDetails
        /**
         * A new Bundle is built on every call, so changing a returned Bundle does not alter the
         * action itself.
         */
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The storage form is chosen from the declared class, not the runtime instance,
                // and Parcelable is tried first, so a type implementing both interfaces is stored
                // as Parcelable. A type implementing neither makes every call throw, so that
                // failure shows only when the app navigates, not when it compiles.
                if (Parcelable::class.java.isAssignableFrom(BookingGroupId::class.java)) {
                    result.putParcelable("groupId", this.groupId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BookingGroupId::class.java)) {
                    result.putSerializable("groupId", this.groupId as Serializable)
                } else {
                    throw UnsupportedOperationException(BookingGroupId::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // roomTypeId is checked on its own, so the two keys may end up stored in different
                // forms.
                if (Parcelable::class.java.isAssignableFrom(BookingRoomType::class.java)) {
                    result.putParcelable("roomTypeId", this.roomTypeId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BookingRoomType::class.java)) {
                    result.putSerializable("roomTypeId", this.roomTypeId as Serializable)
                } else {
                    throw UnsupportedOperationException(BookingRoomType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToBookingTariffs(val groupId: BookingGroupId,
            val roomTypeId: BookingRoomType) : NavDirections {
        override fun getActionId(): Int = R.id.to_bookingTariffs
        /**
         * Writes the same two keys under the same rules as ToBookingRoomDetails; only the action
         * id differs.
         */
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BookingGroupId::class.java)) {
                    result.putParcelable("groupId", this.groupId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BookingGroupId::class.java)) {
                    result.putSerializable("groupId", this.groupId as Serializable)
                } else {
                    throw UnsupportedOperationException(BookingGroupId::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(BookingRoomType::class.java)) {
                    result.putParcelable("roomTypeId", this.roomTypeId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BookingRoomType::class.java)) {
                    result.putSerializable("roomTypeId", this.roomTypeId as Serializable)
                } else {
                    throw UnsupportedOperationException(BookingRoomType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Returning the NavDirections interface keeps callers from depending on the private action
         * classes.
         */
        fun toBookingRoomDetails(groupId: BookingGroupId, roomTypeId: BookingRoomType):
            NavDirections = ToBookingRoomDetails(groupId, roomTypeId)

        fun toBookingTariffs(groupId: BookingGroupId, roomTypeId: BookingRoomType):
                NavDirections = ToBookingTariffs(groupId, roomTypeId)
    }
}
