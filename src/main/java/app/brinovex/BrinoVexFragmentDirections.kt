/*
 * Builds navigation directions from the BrinoVex screen: one to the partner screen carrying a
 * partner id, and one to the details screen carrying a RalneLor. Each private data class pairs a
 * resource action id with a Bundle that is built fresh on every getArguments call. The outer
 * constructor and both classes are private, so the companion factories are the only way to obtain
 * these directions.
 */
package app.brinovex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.brinovex.RalneLor
import java.io.Serializable

class BrinoVexFragmentDirections private constructor() {
  /**
   * Being a data class, two directions with the same partnerId are equal.
   */
  private data class ToBrinoVexPartner(
    val partnerId: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_brinoVexPartner

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putLong("partnerId", this.partnerId)
        return result
      }
  }

  private data class ToBrinoVexDetailsFragment(
    val ralneLor: RalneLor
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_brinoVexDetailsFragment

    /**
     * The casts below run only inside the branch whose runtime type check passed, so the warning
     * being suppressed does not apply when a branch runs.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // RalneLor is checked at runtime, with Parcelable tried before Serializable. Any other
        // type throws when the arguments are read, not when the direction is created.
        if (Parcelable::class.java.isAssignableFrom(RalneLor::class.java)) {
          // The value is stored under the key hot_offer, not under the parameter name ralneLor.
          result.putParcelable("hot_offer", this.ralneLor as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RalneLor::class.java)) {
          result.putSerializable("hot_offer", this.ralneLor as Serializable)
        } else {
          throw UnsupportedOperationException(RalneLor::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toBrinoVexPartner(partnerId: Long): NavDirections = ToBrinoVexPartner(partnerId)

    fun toBrinoVexDetailsFragment(ralneLor: RalneLor): NavDirections =
        ToBrinoVexDetailsFragment(ralneLor)
  }
}
