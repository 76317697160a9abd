/*
 * Reads the booking room details screen's two required navigation arguments out of a Bundle and
 * wraps them in a value object. fromBundle checks each key in turn: the key must be present, its
 * declared type must be Parcelable or Serializable, and its stored value must not be null, or it
 * throws. The checks run on groupId first, so a bundle missing both keys reports groupId.
 * Equality, hashing and toString all depend on groupId and roomTypeId alone, so two instances
 * built from equal values compare equal.
 */
package app.booking.navigation

import android.os.Bundle
import android.os.Parcelable
import com.zalderia.staff.domain.models.booking.BookingGroupId
import com.zalderia.staff.domain.models.booking.room.BookingRoomType
import java.io.Serializable
import androidx.navigation.NavArgs

class BookingRoomDetailsFragmentArgs(
    val groupId: BookingGroupId,
    val roomTypeId: BookingRoomType
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingRoomDetailsFragmentArgs {
            // Setting the class loader lets the bundle unmarshal app classes such as
            // BookingGroupId; without it, reading a parcelled custom type can fail to find the
            // class.
            bundle.classLoader = BookingRoomDetailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("groupId")) {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            // This tests the declared class, not the stored value, so an unsupported type throws
            // UnsupportedOperationException even when the key is present.
            val groupId = if (Parcelable::class.java.isAssignableFrom(BookingGroupId::class.java) ||
                Serializable::class.java.isAssignableFrom(BookingGroupId::class.java)
            ) {
                bundle.get("groupId") as BookingGroupId?
            } else {
                throw UnsupportedOperationException(BookingGroupId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but mapped to null passes the containsKey check and is
            // rejected only here, with a different message from the missing-key case.
            if (groupId == null) {
                throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("roomTypeId")) {
                throw IllegalArgumentException("Required argument \"roomTypeId\" is missing and does not have an android:defaultValue")
            }
            val roomTypeId = if (Parcelable::class.java.isAssignableFrom(BookingRoomType::class.java) ||
                Serializable::class.java.isAssignableFrom(BookingRoomType::class.java)
            ) {
                bundle.get("roomTypeId") as BookingRoomType?
            } else {
                throw UnsupportedOperationException(BookingRoomType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (roomTypeId == null) {
                throw IllegalArgumentException("Argument \"roomTypeId\" is marked as non-null but was passed a null value.")
            }

            return BookingRoomDetailsFragmentArgs(groupId, roomTypeId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BookingRoomDetailsFragmentArgs) {
            return false
        }
        if (groupId != other.groupId) {
            return false
        }
        if (roomTypeId != other.roomTypeId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines both field hashes with the multiplier 31; for example, hashes 2 and 5 give 2 *
        // 31 + 5 = 67.
        var result = groupId.hashCode()
        result = 31 * result + roomTypeId.hashCode()
        return result
    }

    override fun toString(): String {
        return "BookingRoomDetailsFragmentArgs(" +
                "groupId=$groupId, " +
                "roomTypeId=$roomTypeId" +
                ")"
    }
}
