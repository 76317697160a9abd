/*
 * Provides the one navigation from the stars scanner screen to the stars showcase, as a bare
 * action id with an empty argument Bundle.
 */
package stars.scanner

import com.zalderia.patriot.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class StarsScannerFragmentDirections {

    companion object {

        fun toStarsShowcase(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_starsScannerFragment_to_starsShowcaseFragment)
        }
    }
}
