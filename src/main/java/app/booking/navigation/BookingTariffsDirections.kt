/*
 * Builds the navigation action that opens the booking tariffs destination with a group id and a
 * room type. Callers use only the companion factory, which returns a private NavDirections
 * implementation holding both values. When the navigation library asks for its arguments, it packs
 * them into a Bundle under "groupId" and "roomTypeId", the same keys that
 * BookingRoomDetailsFragmentArgs.fromBundle reads. Equality and hashing are value-based over the
 * two fields.
 */
package app.booking.navigation

import android.os.Bundle
import android.os.Parcelable
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.booking.BookingGroupId
import com.zalderia.staff.domain.models.booking.room.BookingRoomType
import java.io.Serializable
import androidx.navigation.NavDirections

class BookingTariffsDirections {

    companion object {
        fun actionToBookingTariffs(groupId: BookingGroupId, roomTypeId: BookingRoomType): NavDirections {
            return ToBookingTariffsAction(groupId, roomTypeId)
        }
    }

    /**
     * Kept private, so outside code sees it only as NavDirections.
     */
    private class ToBookingTariffsAction(
        private val groupId: BookingGroupId,
        private val roomTypeId: BookingRoomType
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_bookingTariffs

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a type implementing both is stored
                // as Parcelable; the choice is made per class, not per value.
                if (Parcelable::class.java.isAssignableFrom(BookingGroupId::class.java)) {
                    result.putParcelable("groupId", this.groupId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BookingGroupId::class.java)) {
                    result.putSerializable("groupId", this.groupId as Serializable)
                } else {
                    // The type check runs when the bundle is built, not when the action is
                    // created, so an unsupported type fails only at navigation time.
                    throw UnsupportedOperationException("${BookingGroupId::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(BookingRoomType::class.java)) {
                    result.putParcelable("roomTypeId", this.roomTypeId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BookingRoomType::class.java)) {
                    result.putSerializable("roomTypeId", this.roomTypeId as Serializable)
                } else {
                    throw UnsupportedOperationException("${BookingRoomType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToBookingTariffsAction) return false

            if (groupId != other.groupId) return false
            if (roomTypeId != other.roomTypeId) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the same 31-multiplier scheme as the arguments class; for example, hashes 4 and
            // 1 give 4 * 31 + 1 = 125.
            var result = groupId.hashCode()
            result = 31 * result + roomTypeId.hashCode()
            return result
        }

        override fun toString(): String {
            return "ToBookingTariffs(" +
                    "groupId=$groupId, " +
                    "roomTypeId=$roomTypeId" +
                    ")"
        }
    }
}
