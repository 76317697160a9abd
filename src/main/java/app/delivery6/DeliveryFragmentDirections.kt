/*
 * Builds NavDirections for two navigation actions out of the delivery screen. The private
 * constructor means they are made only through the companion factories. One action carries a
 * retail point id in its argument Bundle. The other uses ActionOnlyNavDirections and passes no
 * arguments.
 */
package app.delivery6

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalderia.patriot.R

class DeliveryFragmentDirections private constructor() {
    /**
     * As a data class, two directions with the same retailPointId are equal.
     */
    private data class ToDeliveryGoodsListFragment(
        val retailPointId: Long,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_deliveryGoodsListFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The key must match the argument name the destination reads back, or it will get
                // its default instead.
                result.putLong("retailPointId", this.retailPointId)
                return result
            }
    }

    companion object {
        @JvmStatic
        fun toDeliveryGoodsListFragment(retailPointId: Long): NavDirections {
            return ToDeliveryGoodsListFragment(retailPointId)
        }

        @JvmStatic
        @SuppressWarnings("unused")
        fun toDeliveryPartnersFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_deliveryPartnersFragment)
    }
}
