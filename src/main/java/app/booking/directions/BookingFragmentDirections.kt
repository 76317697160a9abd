/*
 * Builds the navigation directions that leave the booking screen. Two destinations are plain
 * action ids with no arguments. The room list action carries a booking group id, which the private
 * ToBookingRoomList class stores and packs into a Bundle only when the navigator asks for
 * arguments. That class compares and hashes by groupId alone, so two room list directions for the
 * same group are equal.
 */
package app.booking.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.booking.BookingGroupId
import java.io.Serializable

class BookingFragmentDirections {
    companion object {
        fun toBookingRoomList(groupId: BookingGroupId): NavDirections =
                ToBookingRoomList(groupId)

        fun toBookingCalendarFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.to_bookingCalendarFragment)

        fun toBookingSummary(): NavDirections =
                ActionOnlyNavDirections(R.id.to_bookingSummary)
    }

    private class ToBookingRoomList(
            groupId: BookingGroupId) : NavDirections {

        val groupId = groupId

        override fun getActionId(): Int = R.id.to_bookingRoomList

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The interface check runs on the class at runtime and decides which put method is
                // used, with Parcelable tried before Serializable. A group id type that implements
                // neither fails only here, when arguments are read, and not when the direction is
                // built.
                if (Parcelable::class.java.isAssignableFrom(BookingGroupId::class.java)) {
                    result.putParcelable("groupId", this.groupId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BookingGroupId::class.java)) {
                    result.putSerializable("groupId", this.groupId as Serializable)
                } else {
                    throw UnsupportedOperationException("${BookingGroupId::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun hashCode(): Int {
            return groupId.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToBookingRoomList) return false
            if (this.groupId != other.groupId) return false

            return true
        }

        override fun toString(): String {
            return "ToBookingRoomList(groupId=$groupId)"
        }
    }
}
