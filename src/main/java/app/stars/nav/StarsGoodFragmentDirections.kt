/*
 * Builds the navigation action from starsGoodFragment to starsSuccessfulBuyFragment, as the action
 * id names it. actionToSuccessfulBuy wraps a BuyStarGoodResult in a private NavDirections. Its
 * action id picks the destination, and its arguments bundle carries the result under the key
 * buyModel. The constructor is private, so the companion factory is the only way to get an
 * instance.
 */
package app.stars.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.stars.BuyStarGoodResult
import java.io.Serializable

public class StarsGoodFragmentDirections private constructor() {
    private data class ActionToSuccessfulBuy(
        public val buyModel: BuyStarGoodResult,
    ) : NavDirections {
        public override fun getActionId(): Int =
				R.id.action_starsGoodFragment_to_starsSuccessfulBuyFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override fun getArguments(): Bundle
            {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a type that implements both is
                // stored as Parcelable. A type that implements neither makes getArguments throw.
                if (Parcelable::class.java.isAssignableFrom(BuyStarGoodResult::class.java)) {
                    result.putParcelable("buyModel", this.buyModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BuyStarGoodResult::class.java)) {
                    result.putSerializable("buyModel", this.buyModel as Serializable)
                } else {
                    throw UnsupportedOperationException(BuyStarGoodResult::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String =
            "ActionStarsGoodFragmentToStarsSuccessfulBuyFragment(buyModel=$buyModel)"
    }

    public companion object {
        public fun actionToSuccessfulBuy(buyModel: BuyStarGoodResult): NavDirections =
            ActionToSuccessfulBuy(buyModel)
    }
}
