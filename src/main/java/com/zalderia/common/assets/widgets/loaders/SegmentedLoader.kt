package com.zalderia.common.assets.widgets.loaders

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.use
import app.ui.binding.ProgressBinding
import com.zalderia.patriot.R.string as StringRes
import com.zalderia.patriot.R.styleable as StyleableRes
import view.hide
import view.show

/**
 * Loading indicator, implemented as [FrameLayout]
 */
class SegmentedLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Attached to this layout, so the inflated views become its children.
     */
    private val binding = ProgressBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Falls back to the default text when attrs is null or the attribute is missing. use
        // recycles the TypedArray.
        val messageTextRes =
            attrs?.let { context.obtainStyledAttributes(it, StyleableRes.SegmentedLoader) }?.use {
                it.getResourceId(StyleableRes.SegmentedLoader_text, defaultStyleRes)
            } ?: defaultStyleRes
        binding.messageText.setText(messageTextRes)
    }

    /**
     * Hides the additional text and the button
     */
    fun hideActions() {
        binding.loaderAdditionalText.hide()
        binding.loaderButton.hide()
    }

    /**
     * Sets the button text and click action and makes the button visible
     */
    fun showButton(text: Int, action: () -> Unit) {
        binding.loaderButton.setText(text)
        // Each call replaces the previous click action.
        binding.loaderButton.setOnClickListener {
            action()
        }
        binding.loaderButton.show()
    }

    /**
     * Sets additional text and makes it visible
     *
     * @param textDataRes text to show, [StringRes]
     */
    fun setAdditionalText(textDataRes: Int) {
        binding.loaderAdditionalText.setText(textDataRes)
        binding.loaderAdditionalText.show()
    }

    /**
     * Sets main text of the loader
     *
     * @param textDataRes text to show, [StringRes]
     */
    fun setText(textDataRes: Int) {
        binding.messageText.setText(textDataRes)
    }

    companion object {

        private val defaultStyleRes = StringRes.segmented_loader_text
    }
}
