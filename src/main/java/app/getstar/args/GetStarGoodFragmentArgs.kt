/*
 * Reads the required Int argument "goodId" for a navigation destination from a Bundle.
 */
package app.getstar.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class GetStarGoodFragmentArgs(
    val goodId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GetStarGoodFragmentArgs {
            bundle.classLoader = GetStarGoodFragmentArgs::class.java.classLoader
            // getInt returns 0 for an absent key, so the key is checked first and its absence
            // throws rather than passing 0 as an id.
            val result = if (bundle.containsKey("goodId")) {
                val goodId: Int = bundle.getInt("goodId")
                GetStarGoodFragmentArgs(goodId)
            } else {
                throw IllegalArgumentException("Required argument \"goodId\" is missing and does not have an android:defaultValue")
            }
            return result
        }
    }
}
