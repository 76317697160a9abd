/*
 * Builds the navigation requests that leave the delivery screen: one to the basket with no
 * arguments, and one to a good's details that carries its id.
 */
package app.ui.delivery

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalderia.patriot.R

class DeliveryFragmentDirections private constructor() {
  private data class ToDeliveryGoodDetailsFragment(
    val goodId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_deliveryGoodDetailsFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The key "goodId" must match the argument name that the details destination reads.
        result.putString("goodId", this.goodId)
        return result
      }
  }

  companion object {
    fun toDeliveryBasketFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_deliveryBasketFragment)

    fun toDeliveryGoodDetailsFragment(goodId: String): NavDirections =
        ToDeliveryGoodDetailsFragment(goodId)
  }
}
