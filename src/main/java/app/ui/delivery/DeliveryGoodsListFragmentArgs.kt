/*
 * Rebuilds the goods list screen's single required argument, a retail point id, from a navigation
 * Bundle.
 */
package app.ui.delivery

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeliveryGoodsListFragmentArgs(
  val retailPointId: Long
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeliveryGoodsListFragmentArgs {
      bundle.setClassLoader(DeliveryGoodsListFragmentArgs::class.java.classLoader)
      val __retailPointId : Long
      // The key is checked first because getLong returns 0 for a missing key, which would
      // otherwise pass as a real id.
      if (bundle.containsKey("retailPointId")) {
        __retailPointId = bundle.getLong("retailPointId")
      } else {
        throw IllegalArgumentException("Required argument \"retailPointId\" is missing and does not have an android:defaultValue")
      }
      return DeliveryGoodsListFragmentArgs(__retailPointId)
    }
  }
}
