package brinovex.map

import android.content.Context
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.ui.IconGenerator

object ClusterIconFactory {
    /**
     * A cluster's marker: the number of offers it holds on the library's round bubble.
     */
    fun createClusterIcon(context: Context, clusterSize: Int?): BitmapDescriptor {
        val generator = IconGenerator(context)
        generator.setStyle(IconGenerator.STYLE_ORANGE)
        return BitmapDescriptorFactory.fromBitmap(generator.makeIcon((clusterSize ?: 0).toString()))
    }
}
