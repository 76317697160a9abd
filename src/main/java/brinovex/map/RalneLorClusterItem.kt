/*
 * Wraps an offer as a map cluster item with its address as position, a ten-character name as title
 * and the formatted price as snippet. The fragment changes selected, and the view model writes
 * distance.
 */
package brinovex.map

import com.zalderia.staff.domain.models.brinovex.RalneLor
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import kotlin.text.take
import app.text.formatWithThousands

class RalneLorClusterItem(val ralneLor: RalneLor) : ClusterItem {
    var selected = false

    /** The selection as the renderer reads it. */
    val isSelected get() = selected

    /**
     * Stays 0.0 until sortByDistance assigns it.
     */
    var distance = 0.0

    override fun getSnippet(): String? {
        return ralneLor.price.actualPrice.formatWithThousands()
    }

    override fun getPosition(): LatLng {
        return LatLng(ralneLor.address.latitude, ralneLor.address.longitude)
    }

    override fun getTitle(): String? {
        return ralneLor.retailPointName.take(10)
    }

}
