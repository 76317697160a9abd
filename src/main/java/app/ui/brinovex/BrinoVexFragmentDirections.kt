/*
 * Builds NavDirections for three navigation actions leading out of the BrinoVex screen. Each
 * companion factory wraps its argument in a private data class that supplies the action id and
 * packs that argument into a Bundle under a fixed key. The Bundle is built only when getArguments
 * is called, so any packing error surfaces at navigation time. Because they are data classes, two
 * directions built with equal arguments compare equal.
 */
package app.ui.brinovex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.brinovex.RalneLor
import java.io.Serializable

class BrinoVexFragmentDirections  {
  companion object {
    fun toBrinoVexDetailsFragment(ralneLor: RalneLor): NavDirections =
        ToBrinoVexDetailsFragment(ralneLor)

    fun toBrinoVexPartner(partnerId: Long): NavDirections = ToBrinoVexPartner(partnerId)

    fun toChooseTariffFragment(tariffId: Long): NavDirections = ToChooseTariffFragment(tariffId)
  }

  private data class ToBrinoVexDetailsFragment(
    private val ralneLor: RalneLor
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_brinoVexDetailsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked first, so a RalneLor implementing both goes in as Parcelable. When
      // neither applies, the throw happens here, not when the directions are created.
      if (Parcelable::class.java.isAssignableFrom(RalneLor::class.java)) {
        // The destination must read the offer back under the same "hot_offer" key.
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

  private data class ToBrinoVexPartner(
    private val partnerId: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_brinoVexPartner

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Stored as a primitive long under "partnerId"; the receiving side has to read it with the
      // same key and type.
      result.putLong("partnerId", this.partnerId)
      return result
    }
  }

  private data class ToChooseTariffFragment(
    private val tariffId: Long = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_chooseTariffFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("tariffId", this.tariffId)
      return result
    }
  }
}
