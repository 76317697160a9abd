/*
 * Rebuilds the share screen's navigation arguments from a Bundle. The gift card is required and
 * must be non-null. The cheque URL may be absent. A missing operation code becomes -1.
 */
package app.giftcard.share

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalderia.staff.domain.models.giftcard.CreatedGiftCard
import java.io.Serializable

data class ShareGiftCardFragmentArgs(
    val giftCard: CreatedGiftCard,
    val chequeUrl: String?,
    val operationCode: Long
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareGiftCardFragmentArgs {
            // The class loader is set before any read, so the gift card stored in the bundle can
            // be unmarshalled with the app's classes.
            bundle.classLoader = ShareGiftCardFragmentArgs::class.java.classLoader
            val resultGiftCard: CreatedGiftCard?
            if (bundle.containsKey("giftCard")) {
                // This is a runtime check that CreatedGiftCard is a type a Bundle can hold;
                // otherwise UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(CreatedGiftCard::class.java) || Serializable::class.java.isAssignableFrom(CreatedGiftCard::class.java)) {
                    resultGiftCard = bundle.get("giftCard") as CreatedGiftCard?
                    if (resultGiftCard == null) {
                        throw IllegalArgumentException("Argument \"giftCard\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(CreatedGiftCard::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"giftCard\" is missing and does not have an android:defaultValue")
            }
            // An absent key and a key stored with a null value both yield a null cheque URL.
            val resultChequeUrl: String? = if (bundle.containsKey("chequeUrl")) {
                bundle.getString("chequeUrl")
            } else null
            // Example: a bundle without "operationCode" produces operationCode = -1.
            val resultOperationCode: Long = if (bundle.containsKey("operationCode")) {
                bundle.getLong("operationCode")
            } else {
                -1L
            }
            return ShareGiftCardFragmentArgs(resultGiftCard, resultChequeUrl, resultOperationCode)
        }
    }
}
