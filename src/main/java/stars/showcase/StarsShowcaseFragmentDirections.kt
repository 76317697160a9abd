/*
 * Provides the navigation actions out of the stars showcase: one with no arguments, and one that
 * carries a chosen StarGoodItem in its Bundle. The item is written as Parcelable when its class
 * implements that, otherwise as Serializable. If its class implements neither, getArguments throws
 * UnsupportedOperationException.
 */
package stars.showcase

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalderia.models.stars.StarGoodItem
import com.zalderia.patriot.R
import java.io.Serializable

class StarsShowcaseFragmentDirections {

    companion object {
        fun actionToMyStarsGoods(): NavDirections =
            ActionOnlyNavDirections(R.id.action_starsShowcaseFragment_to_myStarsGoodsFragment)

        fun actionToStarsGood(
            starGood: StarGoodItem
        ): NavDirections =
            ActionStarsShowcaseFragmentToStarsGoodFragment(starGood)
    }

    private data class ActionStarsShowcaseFragmentToStarsGoodFragment(
        val starGood: StarGoodItem
    ) : NavDirections {

        override fun getActionId(): Int = R.id.action_starsShowcaseFragment_to_starsGoodFragment

        override fun getArguments(): Bundle
            =
                Bundle().apply {
                    // Parcelable is checked first, so a class implementing both is always written
                    // as Parcelable under the key "starGood".
                    if (Parcelable::class.java.isAssignableFrom(StarGoodItem::class.java)) {
                        putParcelable("starGood", starGood as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(StarGoodItem::class.java)) {
                        putSerializable("starGood", starGood as Serializable)
                    } else {
                        throw UnsupportedOperationException(StarGoodItem::class.java.name + " must implement Parcelable or " +
                                "Serializable or must be an Enum.")
                    }
                }
    }
}
