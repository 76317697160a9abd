/*
 * Builds a navigation action with no arguments from the
 * R.id.action_giftCardCreatingFragment_to_giftCardPaymentFragment resource.
 */
package app.giftcard.ui2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalderia.patriot.R

class GiftCardNavigation {
    companion object {
        fun paymentAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_giftCardCreatingFragment_to_giftCardPaymentFragment)
        }
    }
}
