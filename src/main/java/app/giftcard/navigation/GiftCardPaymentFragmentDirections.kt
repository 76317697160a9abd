/*
 * Creates the navigation action from gift card payment to sharing the created card. The companion
 * factory returns a private NavDirections that holds the card, an optional cheque URL and an
 * operation code. The action writes these into a Bundle only when its arguments are requested. The
 * card goes in as Parcelable or Serializable depending on its class, while the URL and the code
 * use the plain string and long setters.
 */
package app.giftcard.navigation

import android.os.Bundle
import android.os.Parcelable
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.giftcard.CreatedGiftCard
import java.io.Serializable
import androidx.navigation.NavDirections

class GiftCardPaymentFragmentDirections {
    companion object {
        fun actionToShareGiftCard(
            giftCard: CreatedGiftCard,
            chequeUrl: String?,
            operationCode: Long
        ): NavDirections {
            return ActionGiftCardPaymentFragmentToShareGiftCardFragment(
                giftCard,
                chequeUrl,
                operationCode
            )
        }
    }

    /**
     * Equality, hashing and toString depend on all three fields, including the nullable chequeUrl.
     */
    private class ActionGiftCardPaymentFragmentToShareGiftCardFragment(
        private val giftCard: CreatedGiftCard,
        private val chequeUrl: String?,
        private val operationCode: Long
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_giftCardPaymentFragment_to_shareGiftCardFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // Parcelable takes precedence when CreatedGiftCard implements both interfaces.
                if (Parcelable::class.java.isAssignableFrom(CreatedGiftCard::class.java)) {
                    result.putParcelable("giftCard", this.giftCard as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CreatedGiftCard::class.java)) {
                    result.putSerializable("giftCard", this.giftCard as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        CreatedGiftCard::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A null chequeUrl is still written, so the receiving side finds the key present
                // with a null value rather than missing.
                result.putString("chequeUrl", this.chequeUrl)
                // Stored as a primitive long, so a read with a default never sees null for this
                // key.
                result.putLong("operationCode", this.operationCode)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionGiftCardPaymentFragmentToShareGiftCardFragment) return false

            if (this.giftCard != other.giftCard) return false
            if (this.chequeUrl != other.chequeUrl) return false
            if (this.operationCode != other.operationCode) return false

            return true
        }

        override fun hashCode(): Int {
            var result = giftCard.hashCode()
            // A null chequeUrl contributes 0; for example, card hash 3, null URL and operation
            // code 7 give 3 * 31 + 0 = 93, then 93 * 31 + 7 = 2890.
            result = 31 * result + (chequeUrl?.hashCode() ?: 0)
            result = 31 * result + operationCode.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionGiftCardPaymentFragmentToShareGiftCardFragment(" +
                    "giftCard=$giftCard, " +
                    "chequeUrl=$chequeUrl, " +
                    "operationCode=$operationCode" +
                    ")"
        }
    }
}
