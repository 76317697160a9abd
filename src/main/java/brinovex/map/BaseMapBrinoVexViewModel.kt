/*
 * Shared view model for the offers map. Its collaborators come from Koin, and it exposes the
 * filtered offer stream as LiveData. Basket additions and removals run as background IO jobs. It
 * also reads the current location and provides a distance helper that subclasses use for ordering.
 * Marking the flag checked writes both an analytics user property and the stored map state.
 */
package brinovex.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.zalderia.staff.domain.models.LatLng
import com.zalderia.staff.domain.models.brinovex.RalneLor
import storage.MapStateStore
import kotlinx.coroutines.Dispatchers
import app.usecases.brinovex.BrinoVexBasketUc
import app.usecases.brinovex.BrinoVexUc
import org.koin.core.component.get
import app.places2.PlaceSorter
import app.viewmodel.BaseViewModel
import app.analytics.events.AnalyticsTracker
import app.analytics.events.UserPropertyEvent
import app.util2.distanceBetweenLatLngs

open class BaseMapBrinoVexViewModel : BaseViewModel() {

    /**
     * Each dependency is resolved from Koin on first use rather than when the view model is built.
     */
    private val brinoVexRepository by lazy { get<BrinoVexUc>() }

    private val mapState by lazy { get<MapStateStore>() }

    private val basket by lazy { get<BrinoVexBasketUc>() }

    private val locationProvider by lazy { get<PlaceSorter>() }

    private val userPreferences by lazy { get<AnalyticsTracker>() }

    fun addItemToBasket(item: RalneLor) {
        launchJob(Dispatchers.IO) {
            basket.addItemToBasket(item)
        }
    }

    fun getCurrentLocation(): LatLng {
        return locationProvider.getCurrentLocation()
    }

    protected fun distanceBetween(ralneLorLocation: LatLng, userLocation: LatLng): Double {
        // A zero latitude or longitude is taken as no known user location, so every item gets the
        // same very large distance instead of one measured from 0,0.
        return if (userLocation.lat == 0.0 || userLocation.lng == 0.0) {
            Float.MAX_VALUE.toDouble()
        } else {
            distanceBetweenLatLngs(ralneLorLocation, userLocation)
        }
    }

    fun observeBrinoVex(): LiveData<List<RalneLor>> {
        // asLiveData collects the offer flow only while the LiveData has active observers.
        return brinoVexRepository.getFilteredOffers().asLiveData()
    }

    fun removeItemFromBasket(id: Long) {
        launchJob(Dispatchers.IO) {
            basket.removeItemFromBasket(id)
        }
    }

    fun markJallaVelChecked() {
        userPreferences.setUserProperty(UserPropertyEvent.GEO_PUSH_IS_CHECKED, true)
        mapState.setJallaVelChecked(true)
    }

}
