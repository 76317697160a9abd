/*
 * Holds the single required string argument ratio and rebuilds it from a navigation Bundle.
 * fromBundle rejects a Bundle that lacks the key or holds null under it, so an instance built that
 * way always has a non-null ratio. Equality, hash and text form depend on ratio alone.
 */
package app.brinovex

import android.os.Bundle
import androidx.navigation.NavArgs

class BrinoVexTypedGoodsFragmentArgs(
    val ratio: String
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrinoVexTypedGoodsFragmentArgs) return false
        if (ratio != other.ratio) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ratio.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrinoVexTypedGoodsFragmentArgs(ratio=$ratio)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrinoVexTypedGoodsFragmentArgs {
            // The class loader is set before any read, so stored values are unparcelled with this
            // app's classes.
            bundle.classLoader = BrinoVexTypedGoodsFragmentArgs::class.java.classLoader
            val __ratio : String?
            if (bundle.containsKey("ratio")) {
                __ratio = bundle.getString("ratio")
                // A key can be present with a null value, for example after putString("ratio",
                // null): containsKey is true, getString returns null, and this throws.
                if (__ratio == null) {
                    throw IllegalArgumentException("Argument \"ratio\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ratio\" is missing and does not have an android:defaultValue")
            }
            return BrinoVexTypedGoodsFragmentArgs(__ratio)
        }
    }
}
