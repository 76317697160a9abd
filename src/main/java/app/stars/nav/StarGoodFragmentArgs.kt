/*
 * Holds the one required navigation argument, a StarGoodItem, and rebuilds it from a Bundle.
 * fromBundle throws rather than returning when the key is missing, when the stored value is null,
 * or when the type can't be stored in a Bundle.
 */
package app.stars.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalderia.models.stars.StarGoodItem
import java.io.Serializable

public data class StarGoodFragmentArgs(
    public val starGood: StarGoodItem,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): StarGoodFragmentArgs {
            // The class loader is set first so the bundle can unmarshal the StarGoodItem class
            // when it is read.
            bundle.setClassLoader(StarGoodFragmentArgs::class.java.classLoader)
            val __starGood : StarGoodItem?
            if (bundle.containsKey("starGood")) {
                if (Parcelable::class.java.isAssignableFrom(StarGoodItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(StarGoodItem::class.java)) {
                    // The value is read untyped and then cast, so a null stored under the key gets
                    // past this line and is rejected just below.
                    __starGood = bundle.get("starGood") as StarGoodItem?
                } else {
                    throw UnsupportedOperationException(StarGoodItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__starGood == null) {
                    throw IllegalArgumentException("Argument \"starGood\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"starGood\" is missing and does not have an android:defaultValue")
            }
            return StarGoodFragmentArgs(__starGood)
        }
    }
}
