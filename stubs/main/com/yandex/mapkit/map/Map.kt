// Stand-in for MapKit's map (com.yandex.mapkit.map; the Yandex MapKit SDK is not served by any
// registry here, and its renderer is native code). Nothing is drawn: the map keeps its camera
// position, its map objects and its listeners. Moving the camera tells the camera listeners and
// clusters the placemarks again; map objects keep their geometry and user data, and tap() hands a
// tap to their listeners, since no touch reaches them here. Screen positions follow the Web
// Mercator projection with 256-pixel tiles.
package com.yandex.mapkit.map

import android.graphics.PointF
import android.view.View
import com.yandex.mapkit.Animation
import com.yandex.mapkit.ScreenRect
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.LinearRing
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polygon
import com.yandex.runtime.image.ImageProvider
import com.yandex.runtime.ui_view.ViewProvider
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.hypot
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh

enum class CameraUpdateReason { GESTURES, APPLICATION }

enum class RotationType { NO_ROTATION, ROTATE }

class CameraPosition(val target: Point, val zoom: Float, val azimuth: Float, val tilt: Float)

fun interface CameraListener {
    fun onCameraPositionChanged(map: Map, cameraPosition: CameraPosition, cameraUpdateReason: CameraUpdateReason, finished: Boolean)
}

fun interface MapObjectTapListener {
    fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean
}

fun interface ClusterListener {
    fun onClusterAdded(cluster: Cluster)
}

fun interface ClusterTapListener {
    fun onClusterTap(cluster: Cluster): Boolean
}

class VisibleRegion(val topLeft: Point, val topRight: Point, val bottomLeft: Point, val bottomRight: Point)

object VisibleRegionUtils {
    @JvmStatic
    fun toPolygon(visibleRegion: VisibleRegion): Polygon = with(visibleRegion) {
        Polygon(LinearRing(listOf(topLeft, topRight, bottomRight, bottomLeft)), emptyList())
    }
}

/** The map of a MapView; its size is the view's size in pixels. */
class MapWindow internal constructor(private val view: View) {
    val map = Map(this)

    fun width(): Int = view.width

    fun height(): Int = view.height
}

class Map internal constructor(private val window: MapWindow) {
    var cameraPosition = CameraPosition(Point(0.0, 0.0), 0f, 0f, 0f)
        private set
    val mapObjects = MapObjectCollection(this, null)
    private val cameraListeners = mutableListOf<CameraListener>()

    /** The corners of the window at the current camera position. */
    val visibleRegion: VisibleRegion
        get() {
            val scale = scale(cameraPosition.zoom)
            val centerX = worldX(cameraPosition.target.longitude) * scale
            val centerY = worldY(cameraPosition.target.latitude) * scale
            val halfWidth = window.width() / 2.0
            val halfHeight = window.height() / 2.0
            fun at(dx: Double, dy: Double) =
                Point(latitudeAt((centerY + dy) / scale), longitudeAt((centerX + dx) / scale))
            return VisibleRegion(
                at(-halfWidth, -halfHeight), at(halfWidth, -halfHeight),
                at(-halfWidth, halfHeight), at(halfWidth, halfHeight)
            )
        }

    fun addCameraListener(cameraListener: CameraListener) {
        cameraListeners += cameraListener
    }

    /** The camera takes the new position at once, whatever the animation. */
    fun move(cameraPosition: CameraPosition, animation: Animation? = null, cameraCallback: CameraCallback? = null) {
        this.cameraPosition = cameraPosition
        cameraListeners.toList().forEach {
            it.onCameraPositionChanged(this, cameraPosition, CameraUpdateReason.APPLICATION, true)
        }
        mapObjects.onCameraMoved()
        cameraCallback?.onMoveFinished(true)
    }

    /**
     * The position that shows the whole [geometry] inside [focusRect] at the largest zoom that
     * fits. With no room to fit (a window not laid out yet) the zoom stays as it is.
     */
    fun cameraPosition(geometry: Geometry, azimuth: Float, tilt: Float, focusRect: ScreenRect): CameraPosition {
        val box = geometry.boundingBox ?: geometry.point!!.let { BoundingBox(it, it) }
        val boxWidth = (worldX(box.maxLongitude) - worldX(box.minLongitude)) * TILE
        val boxHeight = (worldY(box.minLatitude) - worldY(box.maxLatitude)) * TILE
        val focusWidth = focusRect.bottomRight.x - focusRect.topLeft.x
        val focusHeight = focusRect.bottomRight.y - focusRect.topLeft.y
        val fit = min(log2(focusWidth / boxWidth), log2(focusHeight / boxHeight)).toFloat()
        val zoom = if (fit.isNaN()) cameraPosition.zoom else fit.coerceIn(0f, MAX_ZOOM)
        // The box centre goes to the focus centre, so the camera target is offset by the distance
        // between the focus centre and the window centre.
        val scale = scale(zoom)
        val x = (worldX(box.minLongitude) + worldX(box.maxLongitude)) / 2 * scale +
            window.width() / 2.0 - (focusRect.topLeft.x + focusRect.bottomRight.x) / 2.0
        val y = (worldY(box.minLatitude) + worldY(box.maxLatitude)) / 2 * scale +
            window.height() / 2.0 - (focusRect.topLeft.y + focusRect.bottomRight.y) / 2.0
        return CameraPosition(Point(latitudeAt(y / scale), longitudeAt(x / scale)), zoom, azimuth, tilt)
    }

    /** The point's position in pixels on the whole world map at [zoom]. */
    internal fun worldPixel(point: Point, zoom: Float): PointF {
        val scale = scale(zoom)
        return PointF((worldX(point.longitude) * scale).toFloat(), (worldY(point.latitude) * scale).toFloat())
    }

    fun interface CameraCallback {
        fun onMoveFinished(completed: Boolean)
    }

    private companion object {
        const val TILE = 256.0
        const val MAX_ZOOM = 21f

        fun scale(zoom: Float) = TILE * 2.0.pow(zoom.toDouble())

        fun worldX(longitude: Double) = (longitude + 180.0) / 360.0

        fun worldY(latitude: Double): Double {
            val s = sin(Math.toRadians(latitude.coerceIn(-85.0511, 85.0511)))
            return 0.5 - ln((1 + s) / (1 - s)) / (4 * PI)
        }

        fun longitudeAt(x: Double) = x * 360.0 - 180.0

        fun latitudeAt(y: Double) = Math.toDegrees(atan(sinh(PI * (1 - 2 * y))))
    }
}

open class MapObject internal constructor(internal val map: Map, private val parent: MapObject?) {
    var userData: Any? = null
    private val tapListeners = mutableListOf<MapObjectTapListener>()

    fun addTapListener(tapListener: MapObjectTapListener) {
        tapListeners += tapListener
    }

    /**
     * Hands a tap at [point] to the tap listeners, the latest first, until one handles it; a tap
     * nobody handles goes on to the collection that holds this object.
     */
    fun tap(point: Point): Boolean =
        tapListeners.asReversed().any { it.onMapObjectTap(this, point) } || parent?.tap(point) == true
}

/** Nothing is drawn, so the style's settings are taken and not kept. */
class IconStyle {
    fun setAnchor(anchor: PointF): IconStyle = this

    fun setRotationType(rotationType: RotationType): IconStyle = this

    fun setZIndex(zIndex: Float): IconStyle = this

    fun setScale(scale: Float): IconStyle = this
}

/** Nothing is drawn, so icons and views are taken and not kept. */
class CompositeIcon internal constructor() {
    fun setIcon(name: String, image: ImageProvider, style: IconStyle) = Unit
}

class PlacemarkMapObject internal constructor(map: Map, parent: MapObject?) : MapObject(map, parent) {
    var geometry = Point(0.0, 0.0)

    fun setIcon(image: ImageProvider) = Unit

    fun setIcon(image: ImageProvider, style: IconStyle) = Unit

    fun setView(view: ViewProvider) = Unit

    fun useCompositeIcon(): CompositeIcon = CompositeIcon()
}

class PolygonMapObject internal constructor(map: Map, parent: MapObject?, val geometry: Polygon) : MapObject(map, parent) {
    var fillColor = 0
    var strokeColor = 0
    var strokeWidth = 0
}

class CircleMapObject internal constructor(map: Map, parent: MapObject?) : MapObject(map, parent) {
    fun setFillColor(color: Int) = Unit
}

open class MapObjectCollection internal constructor(map: Map, parent: MapObject?) : MapObject(map, parent) {
    private val children = mutableListOf<MapObject>()

    /** The objects added since the last clear(), in order. */
    val objects: List<MapObject> get() = children

    fun addPlacemark(): PlacemarkMapObject = add(PlacemarkMapObject(map, this))

    fun addPolygon(polygon: Polygon): PolygonMapObject = add(PolygonMapObject(map, this, polygon))

    fun addClusterizedPlacemarkCollection(clusterListener: ClusterListener): ClusterizedPlacemarkCollection =
        add(ClusterizedPlacemarkCollection(map, this, clusterListener))

    fun clear() {
        children.clear()
    }

    internal open fun onCameraMoved() {
        children.forEach { (it as? MapObjectCollection)?.onCameraMoved() }
    }

    private fun <T : MapObject> add(mapObject: T): T = mapObject.also { children += it }
}

class Cluster internal constructor(val placemarks: List<PlacemarkMapObject>, val appearance: PlacemarkMapObject) {
    private val tapListeners = mutableListOf<ClusterTapListener>()

    fun addClusterTapListener(clusterTapListener: ClusterTapListener) {
        tapListeners += clusterTapListener
    }

    /** Hands a tap to the tap listeners, the latest first, until one handles it. */
    fun tap(): Boolean = tapListeners.asReversed().any { it.onClusterTap(this) }
}

/**
 * Below [clusterPlacemarks]' minZoom, placemarks closer than its radius (in pixels) to the first
 * placemark of a group join that group; each group of two or more becomes a cluster, shown at the
 * group's mean point and handed to the cluster listener. This is done again after each camera move.
 */
class ClusterizedPlacemarkCollection internal constructor(
    map: Map,
    parent: MapObject?,
    private val clusterListener: ClusterListener,
) : MapObjectCollection(map, parent) {
    private var clusterRadius = -1.0
    private var minZoom = 0

    /** The clusters of the last clustering. */
    var clusters: List<Cluster> = emptyList()
        private set

    fun clusterPlacemarks(clusterRadius: Double, minZoom: Int) {
        this.clusterRadius = clusterRadius
        this.minZoom = minZoom
        cluster()
    }

    override fun onCameraMoved() {
        if (clusterRadius >= 0) cluster()
    }

    private fun cluster() {
        val zoom = map.cameraPosition.zoom
        val groups = mutableListOf<MutableList<PlacemarkMapObject>>()
        if (zoom < minZoom) {
            objects.filterIsInstance<PlacemarkMapObject>().forEach { placemark ->
                val at = map.worldPixel(placemark.geometry, zoom)
                groups.firstOrNull {
                    val first = map.worldPixel(it.first().geometry, zoom)
                    hypot(first.x - at.x, first.y - at.y) <= clusterRadius
                }?.add(placemark) ?: groups.add(mutableListOf(placemark))
            }
        }
        clusters = groups.filter { it.size > 1 }.map { group ->
            val appearance = PlacemarkMapObject(map, this).apply {
                geometry = Point(group.map { it.geometry.latitude }.average(), group.map { it.geometry.longitude }.average())
            }
            Cluster(group, appearance)
        }
        clusters.forEach(clusterListener::onClusterAdded)
    }
}
