/*
 * Links a MotionLayout's progress to how far its parent AppBarLayout has collapsed. It subscribes
 * itself to the parent's offset callbacks on attach and unsubscribes on detach. It only does this
 * when the direct parent is an AppBarLayout, and ignores callbacks whose layout is null.
 */
package com.zalderia.ui.widgets.motion_layout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener

class AppBarMotionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    MotionLayout(context, attrs, defStyleAttr), OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarLayout?.let {
            // verticalOffset runs from 0 when expanded down to -totalScrollRange when collapsed,
            // so -150 over a range of 300 gives progress 0.5. A range of 0 makes the float
            // division yield NaN or Infinity instead of throwing.
            progress = -verticalOffset / it.totalScrollRange.toFloat()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // подписываемся на смещение родительского AppBarLayout
        (this.parent as? AppBarLayout)?.addOnOffsetChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        // отписываемся от смещения родительского AppBarLayout
        (this.parent as? AppBarLayout)?.removeOnOffsetChangedListener(this)
        super.onDetachedFromWindow()
    }
}
