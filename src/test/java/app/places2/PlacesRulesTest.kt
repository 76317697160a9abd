package app.places2

import app.main.AppRule
import com.zalderia.staff.domain.models.LatLng
import com.zalderia.staff.domain.models.place.Address
import com.zalderia.staff.domain.models.place.Place
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The config's networkId is 1: the operator's own places go first. */
@RunWith(RobolectricTestRunner::class)
class PlacesRulesTest {
    @get:Rule val app = AppRule()

    private val sorter get() = GlobalContext.get().get<PlaceSorter>()

    private fun place(title: String, network: Int = 0, lat: Double = 59.9) =
        Place(id = title.length, title = title, networkId = network, address = Address(latitude = lat, longitude = 30.3))

    @Test
    fun withoutLocationOwnNetworkFirstThenEmptyCyrillicAndLatinTitles() {
        val places = listOf(place("Zeta"), place("Альфа"), place("beta", 1), place(""), place("Вега", 1))
        assertEquals(listOf("Вега", "beta", "", "Альфа", "Zeta"), sorter.sortByDistance(places, null).map { it.title })
    }

    @Test
    fun withLocationOwnNetworkFirstThenNearestWithDistanceFilledIn() {
        val places = listOf(place("далеко", lat = 60.5), place("рядом", lat = 59.91), place("своё далеко", 1, 61.0))
        val sorted = sorter.sortByDistance(places, LatLng(59.9, 30.3))
        assertEquals(listOf("своё далеко", "рядом", "далеко"), sorted.map { it.title })
        assertTrue(sorted[1].distance > 0.0 && sorted[1].distance < sorted[2].distance)
        assertEquals(0.0, places[1].distance, 0.0)
    }
}
