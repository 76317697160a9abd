// Stand-in for MapKit's map view (com.yandex.mapkit.mapview.MapView; the Yandex MapKit SDK is not
// served by any registry here, and its renderer is native code): a plain view that draws no map
// and holds the map window whose map keeps the camera and map objects.
package com.yandex.mapkit.mapview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.mapkit.map.MapWindow

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    val mapWindow = MapWindow(this)

    fun onStart() = Unit

    fun onStop() = Unit
}
