/*
 * Rebuilds the tariffs screen's two required navigation arguments from a Bundle. A missing key or
 * a null value is rejected with IllegalArgumentException. groupId is checked before roomTypeId, so
 * when both are missing the groupId error is the one reported.
 */
package booking.tariffs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalderia.staff.domain.models.booking.BookingGroupId
import com.zalderia.staff.domain.models.booking.room.BookingRoomType
import java.io.Serializable

data class BookingTariffsFragmentArgs private constructor(
    val groupId: BookingGroupId, 
    val roomTypeId: BookingRoomType
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic

        fun fromBundle( bundle: Bundle): BookingTariffsFragmentArgs {
            // Setting the class loader lets values of the app's own model types stored in the
            // bundle be read back.
            bundle.classLoader = BookingTariffsFragmentArgs::class.java.classLoader
            if (bundle.containsKey("groupId")) {
                // Only Parcelable or Serializable types can be read here; any other type throws
                // UnsupportedOperationException before the value is fetched.
                if (!Parcelable::class.java.isAssignableFrom(BookingGroupId::class.java) &&
                    !Serializable::class.java.isAssignableFrom(BookingGroupId::class.java)
                ) {
                    throw UnsupportedOperationException("${BookingGroupId::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key may exist yet hold null; casting to a nullable type lets that case reach
                // the elvis and fail with a message naming the argument, while a value of another
                // type fails the cast with ClassCastException.
                val groupId = bundle["groupId"] as BookingGroupId?
                    ?: throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.")
                if (bundle.containsKey("roomTypeId")) {
                    if (!Parcelable::class.java.isAssignableFrom(BookingRoomType::class.java) &&
                        !Serializable::class.java.isAssignableFrom(BookingRoomType::class.java)
                    ) {
                        throw UnsupportedOperationException("${BookingRoomType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                    val roomTypeId =
                        bundle["roomTypeId"] as BookingRoomType?
                            ?: throw IllegalArgumentException("Argument \"roomTypeId\" is marked as non-null but was passed a null value.")
                    // Both values are non-null here, and the private constructor leaves fromBundle
                    // as the only way shown to build an instance.
                    return BookingTariffsFragmentArgs(groupId, roomTypeId)
                } else {
                    throw IllegalArgumentException("Required argument \"roomTypeId\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
