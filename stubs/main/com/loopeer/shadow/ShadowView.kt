// Stand-in for com.loopeer.shadow.ShadowView (the loopeer "shadow" library, which no registry here
// serves): a plain FrameLayout that holds its children and draws no shadow of its own.
package com.loopeer.shadow

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ShadowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
