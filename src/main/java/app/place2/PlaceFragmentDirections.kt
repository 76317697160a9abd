/*
 * Offers two navigation actions from the place screen: one to a news detail destination carrying a
 * NewsItem, and one to a reservation destination carrying a place id. Each companion function
 * wraps its argument in a private data class. The navigation controller reads the action id and
 * the Bundle from that class. toPlaceNews and toPlaceReservation just delegate to the first two
 * functions. Since the wrappers are data classes, two actions with equal arguments compare equal.
 */
package app.place2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.news.NewsItem
import java.io.Serializable

class PlaceFragmentDirections private constructor() {
    private data class ToSeparateNewsFragment(
        val new: NewsItem
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_separateNewsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The item is stored under the key "new", as Parcelable or Serializable depending
                // on NewsItem's declared class. If NewsItem is neither, getArguments throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(NewsItem::class.java)) {
                    result.putParcelable("new", this.new as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NewsItem::class.java)) {
                    result.putSerializable("new", this.new as Serializable)
                } else {
                    throw UnsupportedOperationException(NewsItem::class.java.name+
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToReservationFragment(
        val placeId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_reservationFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The id is stored as a plain int, and any value, including 0 or a negative
                // number, is passed on as given.
                result.putInt("placeId", this.placeId)
                return result
            }
    }

    companion object {
        fun toSeparateNewsFragment(new: NewsItem): NavDirections =
            ToSeparateNewsFragment(new)

        fun toReservationFragment(placeId: Int): NavDirections =
            ToReservationFragment(placeId)

        // The names the navigation router calls.
        fun toPlaceNews(new: NewsItem): NavDirections = toSeparateNewsFragment(new)
        fun toPlaceReservation(placeId: Int): NavDirections = toReservationFragment(placeId)
    }
}
