/*
 * Rebuilds the details fragment's arguments from a navigation Bundle by reading the RalneLor
 * stored under the "hot_offer" key, which is the same key BrinoVexNavDirections.actionSelf writes.
 * fromBundle returns complete arguments or throws.
 */
package app.brinovex.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalderia.staff.domain.models.brinovex.RalneLor
import java.io.Serializable

/**
 * Navigation arguments of the hot offer details fragment.
 */
data class BrinoVexDetailsFragmentArgs(
    val ralneLor: RalneLor
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrinoVexDetailsFragmentArgs {
            // Points the bundle at this class's loader so that a Parcelable RalneLor can be
            // unmarshalled from it.
            bundle.classLoader = BrinoVexDetailsFragmentArgs::class.java.classLoader

            // A missing key throws IllegalArgumentException because the argument has no default
            // value to fall back on.
            if (!bundle.containsKey("hot_offer")) throw IllegalArgumentException("Required argument \"hot_offer\" is missing and does not have an android:defaultValue")

            // RalneLor is read only if its class is Parcelable or Serializable, which is checked
            // at runtime; otherwise UnsupportedOperationException is thrown. A key that is present
            // but holds null throws IllegalArgumentException.
            val ralneLor: RalneLor?
            if (Parcelable::class.java.isAssignableFrom(RalneLor::class.java) || Serializable::class.java.isAssignableFrom(RalneLor::class.java)) {
                ralneLor = bundle["hot_offer"] as RalneLor?
                if (ralneLor == null) throw IllegalArgumentException("Argument \"hot_offer\" is marked as non-null but was passed a null value.")
            } else throw UnsupportedOperationException(RalneLor::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

            return BrinoVexDetailsFragmentArgs(ralneLor)
        }
    }
}
