/*
 * Rebuilds the parking payment screen's single required argument, a ParkingTicket stored under
 * "ticket", from a Bundle. fromBundle sets the class loader, then reads the value. It throws an
 * exception for a missing key, for a null value, or for a ticket type that is neither Parcelable
 * nor Serializable.
 */
package app.parking.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalderia.staff.domain.models.parking.ParkingTicket
import java.io.Serializable

data class ParkingPaymentFragmentArgs(
        val ticket: ParkingTicket
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParkingPaymentFragmentArgs {
            // Without this class loader the Bundle may fail to find ParkingTicket's class when it
            // rebuilds the stored object.
            bundle.classLoader = ParkingPaymentFragmentArgs::class.java.classLoader
            val __ticket : ParkingTicket?
            if (bundle.containsKey("ticket")) {
                if (Parcelable::class.java.isAssignableFrom(ParkingTicket::class.java) ||
                        Serializable::class.java.isAssignableFrom(ParkingTicket::class.java)) {
                    __ticket = bundle.get("ticket") as ParkingTicket?
                } else {
                    throw UnsupportedOperationException("${ParkingTicket::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__ticket == null) {
                    throw IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ticket\" is missing and does not have an android:defaultValue")
            }
            return ParkingPaymentFragmentArgs(__ticket)
        }
    }
}
