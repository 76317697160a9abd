/*
 * Title bar holding a text and a tappable image; the title comes from a resource attribute or is
 * set later as a string or resource id.
 */
package com.zalderia.common.assets.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.ImageTextBinding
import com.zalderia.patriot.R.styleable as StyleableRes

internal class CustomTitleScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ImageTextBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        // 0 is also what getResourceId returns for a missing attribute, so 0 means no title and
        // the layout's own text is kept.
        var title: Int? = 0
        attrs?.let {
            context.obtainStyledAttributes(it, StyleableRes.CustomTitleScreen).apply {
                title = getResourceId(StyleableRes.CustomTitleScreen_title, 0)
                recycle()
            }
        }
        title?.let {
            if (it != 0)
                setTitle(it)
        }
    }
    fun setTitle(title: String){
        binding.text.text = title
    }

    fun setTitle(title: Int){
        binding.text.setText(title)
    }

    /**
     * The listener is bound to the image view, not to the whole bar.
     */
    fun setOnClickCloseListener(listener: (() -> Unit)){
        binding.image.setOnClickListener {
            listener()
        }
    }

    internal companion object
}
