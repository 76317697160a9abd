/*
 * Provides the single argument-free navigation action to the delivery order screen, built from its
 * resource action id.
 */
package app.delivery3

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalderia.patriot.R

class DeliveryOrderFragmentDirections private constructor() {
  companion object {
    fun toDeliveryOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_deliveryOrderFragment)
  }
}
