/*
 * Reads the single required partnerId Long from a navigation Bundle, throwing
 * IllegalArgumentException when the key is absent.
 */
package brinovex.partner

import android.os.Bundle
import androidx.navigation.NavArgs

data class BrinoVexPartnerFragmentArgs(val partnerId: Long): NavArgs {

    companion object {
        @JvmStatic

        fun fromBundle(bundle: Bundle): BrinoVexPartnerFragmentArgs {
            bundle.classLoader = BrinoVexPartnerFragmentArgs::class.java.classLoader
            // The key is checked first because getLong gives 0 for a missing key, which would
            // otherwise pass as an id.
            if (bundle.containsKey("partnerId")) {
                val partnerId = bundle.getLong("partnerId")
                return BrinoVexPartnerFragmentArgs(partnerId)
            }
            throw IllegalArgumentException("Required argument \"partnerId\" is missing and does not have an android:defaultValue")
        }
    }
}
