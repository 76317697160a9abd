/*
 * Supplies the ViewModel provider with a PlaceViewModel built around one Place, ignoring the
 * requested class and casting the result to T.
 */
package app.place2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalderia.staff.domain.models.place.Place
import com.zalderia.ui.place.PlaceViewModel

class PlaceViewModelFactory(private val place: Place) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PlaceViewModel(place) as T
    }
}
