/*
 * Draws map markers for clustered items: each single item becomes a bitmap built from an inflated
 * info-window layout showing its title, a rouble amount and colours taken from its type, while
 * groups get an icon from ClusterIconFactory based on their size. The onBefore hooks run when
 * markers are first drawn, and updateClusterItem redraws an existing marker when its selection
 * changes. Building an icon stores its width in bitmapWidth, which the anchor calculation reads,
 * so each icon must be built before its anchor is computed.
 */
package brinovex.map

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.ui.binding2.InfoWindowBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.brinovex.RalneLorType
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

class RalneLorClusterRenderer(
    private val context: Context,
    private val layoutInflater: LayoutInflater,
    map: GoogleMap,
    clusterManager: ClusterManager<RalneLorClusterItem>,
) : DefaultClusterRenderer<RalneLorClusterItem>(context, map, clusterManager) {
    /**
     * Width in pixels of the most recently generated item bitmap; it stays 0.0 until
     * createItemIcon runs.
     */
    private var bitmapWidth: Double = 0.0

    override fun onBeforeClusterItemRendered(
        item: RalneLorClusterItem,
        markerOptions: MarkerOptions,
    ) {
        item?.let {
            val icon =
                createItemIcon(
                    item = it,
                    selected = item.isSelected,
                )
            markerOptions?.icon(icon)
            // Runs after createItemIcon so the anchor uses this icon's width: a 48 px common
            // marker and a 240 px bitmap give x = 24 / 240 = 0.1, and y = 1 places the bitmap's
            // bottom edge on the item's position.
            getIconAnchor(item.isSelected).run {
                markerOptions?.anchor(first, second)
            }
        }
        setMinClusterSize(1)
        super.onBeforeClusterItemRendered(item, markerOptions)
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<RalneLorClusterItem>,
        markerOptions: MarkerOptions,
    ) {
        markerOptions?.icon(
            ClusterIconFactory.createClusterIcon(
                context = context,
                clusterSize = cluster?.size,
            ),
        )
    }

    fun updateClusterItem(
        clusterItem: RalneLorClusterItem,
        isSelected: Boolean,
    ) {
        // getMarker gives null for an item that has no marker of its own on the map, and then
        // nothing is redrawn.
        val marker = getMarker(clusterItem)
        marker?.run {
            setIcon(
                createItemIcon(
                    item = clusterItem,
                    selected = isSelected,
                ),
            )
            // Set after setIcon, because the anchor reads the bitmapWidth that was just updated
            // for the new icon.
            setAnchor(
                getIconAnchor(
                    selected = isSelected,
                ).first,
                getIconAnchor(
                    selected = isSelected,
                ).second,
            )
        }
    }

    private fun createItemIcon(
        item: RalneLorClusterItem,
        selected: Boolean,
    ): BitmapDescriptor {
        val iconGenerator = IconGenerator(context)
        val binding =
            InfoWindowBinding.inflate(
                layoutInflater,
                null,
                false,
            )
        binding.run {
            titleWindow.text = item.title
            // The snippet is passed as the format argument of a rouble-amount string resource.
            additionInfoWindow.text =
                context.resources.getString(
                    R.string.s_rouble_unit_without_penny,
                    item.snippet,
                )
            icon.imageTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        getRalneLorColor(item.ralneLor.type),
                    ),
                )
            // Unlike the icon tint, which resolves a colour resource, the type's color value is
            // used directly as a colour int.
            window.backgroundTintList =
                ColorStateList.valueOf(
                    item.ralneLor.type.color,
                )
        }
        iconGenerator.setContentView(binding.root)
        // A transparent background leaves only the inflated layout visible, with no default
        // generator bubble behind it.
        iconGenerator.setBackground(
            ColorDrawable(
                Color.TRANSPARENT,
            ),
        )

        return iconGenerator.makeIcon().run {
            bitmapWidth = width.toDouble()
            return@run BitmapDescriptorFactory.fromBitmap(this)
        }
    }

    // Зависит от бэкграунда
    private fun getIconAnchor(
        selected: Boolean,
    ): Pair<Float, Float> =
        Pair(
            (getMarkerWidth() / 2 / bitmapWidth).toFloat(),
            1f,
        )

    /**
     * The when is the function's value, so it must cover every RalneLorType, and a new enum
     * constant will not compile until it is mapped here.
     */
    private fun getRalneLorColor(ralneLorType: RalneLorType) =
        when (ralneLorType) {
            RalneLorType.NONE -> R.color.hot_offer_none
            RalneLorType.BONUSBACK -> R.color.hot_offer_bonus_back
            RalneLorType.DISCOUNT -> R.color.hot_offer_discount
            RalneLorType.N_LIKE_M -> R.color.hot_offer_n_like_m
            RalneLorType.CUSTOM -> R.color.hot_offer_custom
        }

    // Ширина обычной ноды
    private fun getMarkerWidth(): Double {
        // Stays 0.0 if the drawable cannot be loaded, which puts the anchor's x at 0.
        var width = 0.0
        ContextCompat.getDrawable(
            context,
            R.drawable.ic_marker_map_common,
        )?.run {
            width = intrinsicWidth.toDouble()
        }
        return width
    }
}
