/*
 * Shows an icon with an optional number badge. The three styled attributes are read once with
 * defaults and applied through the same public setters used at runtime. Whether the badge shows is
 * held only in the badge text's visibility.
 */
package com.zalderia.common.assets.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.GuidelineTextBinding
import com.zalderia.patriot.R.drawable as DrawableRes
import com.zalderia.patriot.R.string as StringRes
import com.zalderia.patriot.R.styleable as StyleableRes

internal class BadgedImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Declared above init because initializers and init blocks run in source order; placed below,
     * binding would still be null when init calls the setters.
     */
    private val binding = GuidelineTextBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        var iconRes: Int = DEFAULT_ICON_RES
        var number = 0
        var isBadgeEnabled = false
        attrs?.let {
            context.obtainStyledAttributes(it, StyleableRes.BadgedImage).apply {
                iconRes = getResourceId(StyleableRes.BadgedImage_mainIcon, DEFAULT_ICON_RES)
                number = getInt(StyleableRes.BadgedImage_number, 0)
                isBadgeEnabled = getBoolean(StyleableRes.BadgedImage_badgeEnabled, false)
                recycle()
            }
        }
        setMainIconRes(iconRes)
        setNumber(number)
        setBadgeEnabled(isBadgeEnabled)
    }

    var isBadgeEnabled: Boolean
        get() = binding.badgeText.visibility == View.VISIBLE
        /**
         * Renamed on the JVM so this setter does not clash with the setBadgeEnabled(Boolean)
         * method below.
         */
        @JvmName("updateBadgeEnabled") set(value) = setBadgeEnabled(value)

    fun setBadgeEnabled(isEnabled: Boolean) {
        binding.badgeText.visibility =
            if (isEnabled) {
                View.VISIBLE
            } else
                View.GONE
    }

    fun setMainIconRes(iconRes: Int) {
        binding.image.setImageResource(iconRes)
    }

    fun setNumber(number: Int) {
        // Zero or negative counts keep the previous text, e.g. setNumber(5) then setNumber(0)
        // still shows 5's text; visibility is untouched.
        if (number <= 0) {
            return
        }
        binding.badgeText.text = resources.getString(StringRes.badge_number, number)
    }

    internal companion object {
        private val DEFAULT_ICON_RES = DrawableRes.ic_badge_default
    }
}
