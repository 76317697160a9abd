/*
 * Supplies the navigation action R.id.to_deliveryBasketFragment as NavDirections that carry no
 * arguments.
 */
package app.delivery4

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalderia.patriot.R

 class GoodDetailsFragmentDirections {

    companion object {
        fun toDeliveryBasketFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_deliveryBasketFragment)
    }
}
