/*
 * Reserves a strip under each item except the last in getItemOffsets, and paints the divider into
 * that strip in onDraw. Both methods use the same height, at least one pixel, so the drawn divider
 * fills exactly the reserved gap.
 */
package ui.recycler.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] under every item but the last, inset on both sides by the dimension [insetRes].
 */
class DividerDecoration(
    private val divider: Drawable,
    @DimenRes private val insetRes: Int? = null,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The adapter position, not the child index, decides which item is last. A view with
        // NO_POSITION gets no gap.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.set(0, 0, 0, divider.intrinsicHeight.coerceAtLeast(1))
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A null insetRes means the divider spans the full padded width.
        val inset = insetRes?.let { parent.resources.getDimensionPixelSize(it) } ?: 0
        val left = parent.paddingLeft + inset
        val right = parent.width - parent.paddingRight - inset
        val height = divider.intrinsicHeight.coerceAtLeast(1)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            // Adding translationY keeps the divider under an item while the item moves.
            val top = child.bottom + child.translationY.toInt()
            divider.setBounds(left, top, right, top + height)
            divider.draw(canvas)
        }
    }
}
