/*
 * Builds the navigation actions that leave the delivery screen. Each companion factory returns a
 * NavDirections whose action id picks the destination and whose Bundle carries the values that
 * screen reads. The goods-list action carries one Long, the partners action carries no arguments,
 * and the map action packs an optional address and a router value.
 */
package delivery2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalderia.navigation.model.DeliveryMapRouter
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.delivery.DeliveryAddress
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to get directions.
 */
class DeliveryFragmentDirections private constructor() {
    private data class ToDeliveryGoodsListFragment(val retailPointId: Long) : NavDirections {
        override fun getActionId(): Int = R.id.to_deliveryGoodsListFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The key "retailPointId" must match the argument name the goods-list screen
                // reads, or that screen will not find the value.
                result.putLong("retailPointId", this.retailPointId)
                return result
            }
    }

    private data class ToDeliveryMapFragment(val address: DeliveryAddress? = null, val navArgsMap: DeliveryMapRouter = DeliveryMapRouter.NONE) : NavDirections {
        override fun getActionId(): Int = R.id.to_deliveryMapFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The storage form for the address is chosen at run time: Parcelable if the class
                // implements it, otherwise Serializable. If it implements neither, no "address"
                // key is written. A null address is still stored under the key as null.
                if (Parcelable::class.java.isAssignableFrom(DeliveryAddress::class.java)) {
                    result.putParcelable("address", this.address as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DeliveryAddress::class.java)) {
                    result.putSerializable("address", this.address as Serializable?)
                }
                // The router follows the same rule, but it defaults to NONE and is never null, so
                // the cast is non-null.
                if (Parcelable::class.java.isAssignableFrom(DeliveryMapRouter::class.java)) {
                    result.putParcelable("navArgsMap", this.navArgsMap as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeliveryMapRouter::class.java)) {
                    result.putSerializable("navArgsMap", this.navArgsMap as Serializable)
                }
                return result
            }
    }

    companion object {
        fun toDeliveryGoodsListFragment(retailPointId: Long): NavDirections = ToDeliveryGoodsListFragment(
            retailPointId
        )

        fun toDeliveryPartnersFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_deliveryPartnersFragment)

        /**
         * Calling this with no arguments gives a null address and the NONE router.
         */
        fun toDeliveryMapFragment(address: DeliveryAddress? = null, navArgsMap: DeliveryMapRouter = DeliveryMapRouter.NONE): NavDirections = ToDeliveryMapFragment(address, navArgsMap)
    }
}
