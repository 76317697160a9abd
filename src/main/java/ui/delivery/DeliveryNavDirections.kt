/*
 * Builds the NavDirections for two navigation actions, one to the delivery map screen and one to
 * the delivery success screen. Callers use the companion factories, which return private classes.
 * Each class holds its arguments, reports its action id and packs its arguments into a Bundle
 * under fixed keys when asked. equals and hashCode compare those arguments, so two directions with
 * the same values are equal.
 */
package ui.delivery

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalderia.navigation.model.DeliveryMapRouter
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.delivery.DeliveryAddress
import java.io.Serializable

class DeliveryNavDirections {
    companion object {
        fun toDeliveryMapFragment(
            address: DeliveryAddress?,
            navArgsMap: DeliveryMapRouter,
        ): NavDirections =
            ToDeliveryMapFragment(address, navArgsMap)

        fun toDeliverySuccessFragment(
            orderId: String,
            isWaitingPayment: Boolean,
            chequeUrl: String?,
        ): NavDirections =
            ToDeliverySuccessFragment(orderId, isWaitingPayment, chequeUrl)
    }

    private class ToDeliveryMapFragment(
        private val address: DeliveryAddress? = null,
        private val navArgsMap: DeliveryMapRouter = DeliveryMapRouter.NONE,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_deliveryMapFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The argument type is tested at run time: Parcelable is checked before
                // Serializable, and if the type is neither, the key is left out of the Bundle. A
                // null address passes through as? and is stored as a null value under the key.
                if (Parcelable::class.java.isAssignableFrom(DeliveryAddress::class.java)) {
                    result.putParcelable("address", this.address as? Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeliveryAddress::class.java)) {
                    result.putSerializable("address", this.address as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(DeliveryMapRouter::class.java)) {
                    // navArgsMap is non-null, so a hard cast is used here, while the nullable
                    // address above uses a safe cast.
                    result.putParcelable("navArgsMap", this.navArgsMap as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeliveryMapRouter::class.java)) {
                    result.putSerializable("navArgsMap", this.navArgsMap as Serializable)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ToDeliveryMapFragment) {
                return false
            }
            if (address != other.address) {
                return false
            }
            if (navArgsMap != other.navArgsMap) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // The hash combines the same fields that equals compares, using a multiplier of 31 and
            // counting a null address as 0, so equal objects hash equal.
            var result = address?.hashCode() ?: 0
            result = 31 * result + navArgsMap.hashCode()
            return result
        }

        override fun toString(): String {
            return "ToDeliveryMapFragment(address=$address, navArgsMap=$navArgsMap)"
        }
    }

    private class ToDeliverySuccessFragment(
        private val orderId: String,
        private val isWaitingPayment: Boolean,
        private val chequeUrl: String?,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_deliverySuccessFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                result.putBoolean("isWaitingPayment", this.isWaitingPayment)
                // A null chequeUrl is stored as a null string under its key rather than being left
                // out.
                result.putString("chequeUrl", this.chequeUrl)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ToDeliverySuccessFragment) {
                return false
            }
            if (orderId != other.orderId) {
                return false
            }
            if (isWaitingPayment != other.isWaitingPayment) {
                return false
            }
            if (chequeUrl != other.chequeUrl) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = orderId.hashCode()
            // The Boolean contributes 1 or 0, following the same 31-based scheme as the map
            // directions.
            result = 31 * result + (if (isWaitingPayment) 1 else 0)
            result = 31 * result + (chequeUrl?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ToDeliverySuccessFragment(orderId=$orderId, isWaitingPayment=$isWaitingPayment, chequeUrl=$chequeUrl)"
        }
    }
}
