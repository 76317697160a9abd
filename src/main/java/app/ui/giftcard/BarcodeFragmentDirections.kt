/*
 * Creates the single navigation request from the barcode screen to special offers, carrying the
 * chosen offer's id as a Long.
 */
package app.ui.giftcard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalderia.patriot.R

class BarcodeFragmentDirections private constructor() {
  /**
   * As a data class, two requests with the same offer id compare equal.
   */
  private data class ActionBarcodeFragmentToSpecialOffersFragment(
    val specialOfferId: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_barcodeFragment_to_specialOffersFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putLong("specialOfferId", this.specialOfferId)
        return result
      }
  }

  companion object {
    fun toSpecialOffersFragment(specialOfferId: Long): NavDirections =
        ActionBarcodeFragmentToSpecialOffersFragment(specialOfferId)
  }
}
