/*
 * Builds the navigation action to the delivery goods list, passing the retail point id as a Long
 * argument named "retailPointId".
 */
package delivery.points.ui

import android.os.Bundle

import androidx.navigation.NavDirections

import com.zalderia.patriot.R

class DeliveryPointsDirections {
    /**
     * Private, so callers can only get it through the companion factory below.
     */
    private data class ToDeliveryGoodsListFragment(
        private val retailPointId: Long,
    ) : NavDirections {
        override fun getActionId() = R.id.to_deliveryGoodsListFragment
        override fun getArguments(): Bundle
            = Bundle()
                .apply {
                    putLong("retailPointId", retailPointId)
                }
    }

    companion object {
        fun toDeliveryGoodsListFragment(
            retailPointId: Long,
        ): NavDirections = ToDeliveryGoodsListFragment(retailPointId)
    }
}
