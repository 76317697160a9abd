/*
 * Builds a NavDirections for one fixed action id with no arguments; the private constructor leaves
 * the companion factory as the only entry point.
 */
package stars3

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalderia.patriot.R

class StarsSuccessfulBuyFragmentDirections private constructor() {

    companion object {
        fun actionToMyStarsGoods(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_starsSuccessfulBuyFragment_to_myStarsGoodsFragment)
        }
    }
}
