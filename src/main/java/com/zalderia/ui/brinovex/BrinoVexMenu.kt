/*
 * A row of icon buttons that works as a single-choice menu: each addItem call appends one equally
 * weighted button to the inflated root. A click runs the caller's listener first, then selects
 * that button by its current position among the root's children, clearing every other button's
 * selected flag.
 */
package com.zalderia.ui.brinovex

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.ui.binding2.BrinoVexMenuBinding
import com.zalderia.patriot.R

class BrinoVexMenu @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: BrinoVexMenuBinding = BrinoVexMenuBinding.inflate(LayoutInflater.from(context), this, true)
    private var selectedIndex = 0

    fun addItem(@DrawableRes iconRes: Int, clickOnAdd: Boolean, clickListener: () -> Unit) {
        ImageButton(context).run button@{
            setImageResource(iconRes)
            imageTintList = ContextCompat.getColorStateList(context, R.color.bottom_navigation_color_selector)
            // Zero width with weight 1 lets a weighted parent split the row evenly, so three items
            // each take a third.
            layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            setOnClickListener {
                clickListener()
                // The position is looked up at click time, after the caller's listener has already
                // run.
                setSelectItem(binding.root.indexOfChild(this@button))
                Log.d("BrinoVexMenu", "addItem, index: $selectedIndex")
            }
            binding.root.addView(this@button)
            // This must come after addView: before it, indexOfChild returns -1 and no button would
            // end up selected.
            if (clickOnAdd) callOnClick()
        }
    }

    /**
     * Selects without running any listener.
     */
    fun selectItem(index: Int) = setSelectItem(index)

    private fun setSelectItem(index: Int) {
        selectedIndex = index
        // An index outside the child range clears every button's selection.
        binding.root.children.forEachIndexed { idx, it -> (it as ImageButton).isSelected = idx == index }
    }

    companion object {}
}
