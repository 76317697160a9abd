package ui.recycler.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Spaces the items of a list along [axis]: [outerSpacing] before the first and after the last
 * item, [innerSpacing] between two items. Both are dp (pixels when built by [fromDimension]).
 */
class AdapterSpacingDecoration(
    private val axis: Axis,
    private val outerSpacing: Int = 16,
    private val innerSpacing: Int = 8,
) : RecyclerView.ItemDecoration() {

    enum class Axis { HORIZONTAL, VERTICAL }

    private var inPixels = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val scale = if (inPixels) 1f else parent.resources.displayMetrics.density
        val outer = (outerSpacing * scale).roundToInt()
        val inner = (innerSpacing * scale).roundToInt()
        // Half the inner spacing on each side of a gap, so two neighbours are innerSpacing apart.
        val before = if (position == 0) outer else inner / 2
        val after = if (position == state.itemCount - 1) outer else inner - inner / 2
        when (axis) {
            Axis.HORIZONTAL -> outRect.set(before, 0, after, 0)
            Axis.VERTICAL -> outRect.set(0, before, 0, after)
        }
    }

    companion object {
        /**
         * The same spacing, read in pixels from [dimenRes], at the ends and between the items.
         */
        fun fromDimension(context: Context?, axis: Axis, @DimenRes dimenRes: Int): AdapterSpacingDecoration {
            val spacing = context?.resources?.getDimensionPixelSize(dimenRes) ?: 0
            return AdapterSpacingDecoration(axis, spacing, spacing).apply { inPixels = true }
        }
    }
}
