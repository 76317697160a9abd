/*
 * Rebuilds this screen's navigation arguments from a Bundle, holding one tariffId.
 */
package app.tariff

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChooseTariffFragmentArgs(
    val tariffId: Long = -1L
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseTariffFragmentArgs {
            bundle.setClassLoader(ChooseTariffFragmentArgs::class.java.classLoader)
            val __tariffId : Long
            // A missing key yields -1, the same value as the constructor default, so both paths
            // agree.
            if (bundle.containsKey("tariffId")) {
                __tariffId = bundle.getLong("tariffId")
            } else {
                __tariffId = -1L
            }
            return ChooseTariffFragmentArgs(__tariffId)
        }
    }
}
