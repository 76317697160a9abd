/*
 * Builds the navigation action that opens the place screen with one Place as its argument. The
 * factory in the companion object is the only way in, since the constructor is private. When the
 * action's arguments are requested, the Place is stored under the key "place", as Parcelable if
 * the Place class implements it, else as Serializable.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.place.Place
import java.io.Serializable
import androidx.navigation.NavDirections

class PlaceFragmentDirections private constructor(){

    companion object{
        fun toPlaceFragment(place: Place): NavDirections = ToPlaceFragment(place)
    }


    /**
     * Navigation action carrying one Place. getActionId() gives the action id, and getArguments() builds the argument
     * bundle.
     */
    private data class ToPlaceFragment(
            private val place: Place): NavDirections{
        private val actionId: Int = R.id.to_placeFragment

        override fun getActionId(): Int = actionId

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            // The check is made on the Place class, not the instance, so Parcelable wins whenever
            // both interfaces are present.
            if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
                bundle.putParcelable("place", place as Parcelable)
            }else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
                bundle.putSerializable("place", place as Serializable)
            }else{
                // Neither interface means the Place cannot go into a Bundle, so navigation fails
                // here.
                throw UnsupportedOperationException(Place::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
    }
}
