/*
 * Builds the two navigation actions that leave the user's bought star goods screen. create passes
 * the chosen good's id as the "goodId" Int argument. toShowcase navigates with an action id only
 * and no arguments.
 */
package ui.stars

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalderia.patriot.R

class StarsMyGoodsNavDirections {
    companion object {
        fun create(goodId: Int): NavDirections = ActionStarsMyGoodsFragmentToStarsGetGoodFragment(goodId)

        fun toShowcase(): NavDirections = ActionOnlyNavDirections(R.id.action_starsMyGoodsFragment_to_starsShowcaseFragment)
    }

    private data class ActionStarsMyGoodsFragmentToStarsGetGoodFragment(val goodId: Int) : NavDirections {
        override fun getActionId(): Int = R.id.action_starsMyGoodsFragment_to_starsGetGoodFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // goodId is always written, because an Int has no null case.
                result.putInt("goodId", this.goodId)
                return result
            }
    }
}
