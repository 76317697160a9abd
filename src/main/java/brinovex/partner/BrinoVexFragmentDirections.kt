/*
 * Builds the navigation action that opens the details screen for one RalneLor, storing it in the
 * arguments Bundle under the key "hot_offer". Callers get it only through toBrinoVexDetails, since
 * the directions class has a private constructor.
 */
package brinovex.partner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.brinovex.RalneLor
import java.io.Serializable

class BrinoVexFragmentDirections private constructor() {
    /**
     * This class is private, so callers go through toBrinoVexDetails.
     */
    private data class ToBrinoVexDetailsFragment(val ralneLor: RalneLor) : NavDirections {
        override fun getActionId(): Int = R.id.to_brinoVexDetailsFragment

        override fun getArguments(): Bundle
            {
                val bundle = Bundle()
                // Parcelable is used when the type implements it, with Serializable as the
                // fallback; a type with neither makes every getArguments call throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(RalneLor::class.java)) {
                    bundle.putParcelable("hot_offer", this.ralneLor as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(RalneLor::class.java)) {
                        throw UnsupportedOperationException("${RalneLor::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                    bundle.putSerializable("hot_offer", this.ralneLor as Serializable)
                }
                return bundle
            }
    }

    companion object {
        fun toBrinoVexDetails(ralneLor: RalneLor): NavDirections = ToBrinoVexDetailsFragment(ralneLor)
    }
}
