/*
 * Builds the NavDirections for the three navigation actions that leave the BrinoVex screen. Each
 * companion factory wraps its argument in a private data class. That class's getActionId returns
 * the action's resource id, and its getArguments packs the argument into a new Bundle on every
 * call. Because they are data classes, two directions with equal arguments compare equal.
 */
package app.brinovex.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.brinovex.RalneLor
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class BrinoVexNavDirections private constructor() {

    companion object {

        /**
         * Navigates from the details fragment back to itself with another RalneLor, which the
         * destination reads through BrinoVexDetailsFragmentArgs.fromBundle.
         */
        fun actionSelf(ralneLor: RalneLor): NavDirections = ActionBrinoVexDetailsFragmentSelf(ralneLor)

        fun toBrinoVexPartner(partnerId: Long): NavDirections = ToBrinoVexPartner(partnerId)

        /**
         * The ratio string is passed through unchanged under the "ratio" key.
         */
        fun toBrinoVexTypedGoodsFragment(ratio: String): NavDirections = ToBrinoVexTypedGoodsFragment(ratio)
    }

    private data class ActionBrinoVexDetailsFragmentSelf(val ralneLor: RalneLor) : NavDirections {
        override fun getActionId(): Int = R.id.action_brinoVexDetailsFragment_self

        override fun getArguments(): Bundle
            {
                val result = Bundle()

                // Parcelable is checked before Serializable, so a RalneLor that implements both is
                // always written as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(RalneLor::class.java)) {
                    // "hot_offer" must match the key read by
                    // BrinoVexDetailsFragmentArgs.fromBundle.
                    result.putParcelable("hot_offer", ralneLor as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RalneLor::class.java)) {
                    result.putSerializable("hot_offer", ralneLor as Serializable)
                } else throw UnsupportedOperationException(RalneLor::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                return result
            }
    }

    /**
     * The partner id is stored as a Long under "partnerId", with no conversion or range check.
     */
    private data class ToBrinoVexPartner(val partnerId: Long) : NavDirections {
        override fun getActionId(): Int = R.id.to_brinoVexPartner

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putLong("partnerId", partnerId)
                return result
            }
    }

    private data class ToBrinoVexTypedGoodsFragment(val ratio: String) : NavDirections {
        override fun getActionId(): Int = R.id.to_brinoVexTypedGoodsFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putString("ratio", ratio)
                return result
            }
    }

}
