/*
 * Rebuilds the news screen's single argument from a Bundle. fromBundle reads the NewsItem under
 * the key "new" and throws IllegalArgumentException when the key is absent or its value is null,
 * and UnsupportedOperationException when NewsItem is neither Parcelable nor Serializable.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import com.zalderia.staff.domain.models.news.NewsItem
import java.io.Serializable
import androidx.navigation.NavArgs

data class SeparateNewsFragmentArgs(
    val new: NewsItem
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SeparateNewsFragmentArgs {
            // The class loader is set first so the Bundle can unpack the NewsItem class when the
            // value is read.
            bundle.setClassLoader(SeparateNewsFragmentArgs::class.java.classLoader)
            val __news : NewsItem?
            if (bundle.containsKey("new")) {
                // The key is checked before the type, so a missing argument is reported even for
                // an unsupported class.
                if (Parcelable::class.java.isAssignableFrom(NewsItem::class.java) || Serializable::class.java.isAssignableFrom(NewsItem::class.java)) {
                    __news = bundle.get("new") as NewsItem?
                } else {
                    throw UnsupportedOperationException(NewsItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__news == null) {
                    throw IllegalArgumentException("Argument \"new\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"new\" is missing and does not have an android:defaultValue")
            }
            return SeparateNewsFragmentArgs(__news)
        }
    }
}
