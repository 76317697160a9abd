/*
 * Reads the barcode screen's optional gift card from a navigation Bundle, and leaves it null when
 * the key is absent.
 */
package app.ui.giftcard

import android.os.Bundle
import android.os.Parcelable
import com.zalderia.staff.domain.models.giftcard.GiftCard
import androidx.navigation.NavArgs
import java.io.Serializable

data class BarcodeFragmentArgs(
  val giftCard: GiftCard? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BarcodeFragmentArgs {
      bundle.setClassLoader(BarcodeFragmentArgs::class.java.classLoader)
      val __giftCard : GiftCard?
      if (bundle.containsKey("giftCard")) {
        // The type check runs before the cast, so a GiftCard that is neither Parcelable nor
        // Serializable fails with an explicit message.
        if (Parcelable::class.java.isAssignableFrom(GiftCard::class.java) ||
            Serializable::class.java.isAssignableFrom(GiftCard::class.java)) {
          __giftCard = bundle.get("giftCard") as GiftCard?
        } else {
          throw UnsupportedOperationException(GiftCard::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __giftCard = null
      }
      return BarcodeFragmentArgs(__giftCard)
    }
  }
}
