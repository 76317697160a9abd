/*
 * Reads the special-offers screen's required Long argument "specialOfferId" from a Bundle into a
 * data class, and throws IllegalArgumentException when the key is absent.
 */
package app.specialoffers

import android.os.Bundle
import androidx.navigation.NavArgs

data class SpecialOffersFragmentArgs(
    val specialOfferId: Long
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SpecialOffersFragmentArgs {
            bundle.classLoader = SpecialOffersFragmentArgs::class.java.classLoader
            if (bundle.containsKey("specialOfferId")) {
                // Bundle.getLong returns 0 when the key holds a non-Long value, because only the
                // key's presence is checked.
                val specialOfferId = bundle.getLong("specialOfferId")
                return SpecialOffersFragmentArgs(specialOfferId)
            } else {
                throw IllegalArgumentException("Required argument \"specialOfferId\" is missing and does not have an android:defaultValue")
            }
        }
    }

}
