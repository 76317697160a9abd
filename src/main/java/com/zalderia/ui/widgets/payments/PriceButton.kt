/*
 * Wraps a MaterialButton and a price label in one frame, styled by a numeric type code. setBtnType
 * sets colors, icon and whether the price label may show. updateButtonText and updatePriceText
 * then redraw from the stored type, text id, price and price format id, so the public setters can
 * be called in any order. Click state and the click listener are forwarded to the inner button,
 * and a loader can stand in for the price label while loading.
 */
package com.zalderia.ui.widgets.payments

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.text.formatWithThousands
import app.ui.binding2.ButtonWithPriceBinding
import app.ui.utils.dpToPxFloat
import app.ui2.setTextOrHideGone
import com.zalderia.patriot.R
import com.google.android.material.button.MaterialButton
import view.hide
import view.show

class PriceButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ButtonWithPriceBinding.inflate(LayoutInflater.from(context), this, true)

    private var buttonType = 0
    /**
     * Defaults used when the layout gives no attribute, and the values in place before init runs
     * the setters.
     */
    private var textResId = PAY_TEXT_RES
    private var priceTextResId = ROUBLE_UNIT_TEXT_RES
    /**
     * A null or non-positive price shows no price text.
     */
    private var price: Double? = null
    private var priceVisible: Boolean = false

    companion object {
        private val PAY_TEXT_RES = R.string.payment_pay
        private val ORDER_TEXT_RES = R.string.action_order
        private val ROUBLE_UNIT_TEXT_RES = R.string.s_rouble_unit_without_penny
    }


    init {
        // These locals shadow the fields of the same names. They are passed through the setters so
        // that each one refreshes the view.
        var buttonType: Int = 0
        var textRes: Int = PAY_TEXT_RES
        var priceTextRes: Int = ROUBLE_UNIT_TEXT_RES
        var price: Float = 0f
        if (attrs != null) {
            // Attribute indices within R.styleable.PriceButton
            val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.PriceButton
            )
            buttonType = a.getInt(3, 0)
            textRes = a.getResourceId(2, textRes)
            priceTextRes = a.getResourceId(1, priceTextRes)
            // Read as a float and widened to Double below; a missing attribute gives 0, which
            // shows no price.
            price = a.getFloat(0, 0f)
            a.recycle()
        }
        // The type is applied first, so its updatePriceText runs before any price is set. The
        // later setPrice call then redraws with the real value.
        setBtnType(buttonType)
        setText(textRes)
        setPriceTextResId(priceTextRes)
        setPrice(price.toDouble())
    }


    private fun updatePriceText() {
        if (priceVisible) {
            // A price of 1500.0 is formatted with formatWithThousands into the priceTextResId
            // string. A price of 0.0, a negative value or null passes null to setTextOrHideGone.
            binding.buttonPrice.setTextOrHideGone(
                    price?.takeIf { it > 0 }?.let { resources.getString(priceTextResId, it.formatWithThousands()) }
            )
        } else {
            binding.buttonPrice.hide()
        }
    }

    /** Styles the button for a payment type code (0 to 4). */
    fun setButtonType(buttonType: Int) = setBtnType(buttonType)

    private fun setBtnType(buttonType: Int) {
        this.buttonType = buttonType
        // Types 0 and 4 allow the price label, while 1, 2 and 3 hide it; 2 and 3 use a black
        // background and an icon. Any other value stores the code but changes no styling.
        when (this.buttonType) {
            0 -> {
                setBackgroundTint(R.color.colorPrimary)
                setIcon(R.drawable.empty)
                setIconMode(PorterDuff.Mode.SRC_IN)
                setIconPadding(0)
                setPriceBackgroundTint(R.color.colorGradient)
                setVisiblePrice(true)
                updateButtonText()
            }
            1 -> {
                setBackgroundTint(R.color.colorPrimary)
                setIcon(R.drawable.empty)
                setIconMode(PorterDuff.Mode.SRC_IN)
                setIconPadding(0)
                setPriceBackgroundTint(R.color.colorGradient)
                setVisiblePrice(false)
                updateButtonText()
            }
            2 -> {
                setBackgroundTint(R.color.app_black)
                setIcon(R.drawable.ic_google_pay_white)
                // Icon gravity is set only for types 2 and 3. Other types keep whatever gravity
                // was set last, showing the empty drawable as icon.
                setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_START)
                setIconMode(PorterDuff.Mode.MULTIPLY)
                setIconPadding(0)
                setPriceBackgroundTint(R.color.app_black)
                setVisiblePrice(false)
                updateButtonText()
            }
            3 -> {
                setBackgroundTint(R.color.app_black)
                setIcon(R.drawable.ic_logo_sbp)
                setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_END)
                setIconMode(PorterDuff.Mode.MULTIPLY)
                // Converts 12 dp to pixels for the gap between the icon and the text.
                setIconPadding(12.dpToPxFloat().toInt())
                setPriceBackgroundTint(R.color.app_black)
                setVisiblePrice(false)
                updateButtonText()
            }
            4 -> {
                setBackgroundTint(R.color.colorPrimary)
                setIcon(R.drawable.empty)
                setIconMode(PorterDuff.Mode.SRC_IN)
                setIconPadding(0)
                setPriceBackgroundTint(R.color.colorGradient)
                setVisiblePrice(true)
                updateButtonText()
            }
        }
    }

    private fun updateButtonText() {
        binding.button.setText(
            when (buttonType) {
                2 -> R.string.empty
                4 -> ORDER_TEXT_RES
                else -> textResId
            }
        )
    }

    /**
     * Clickable state and the listener live on the inner button rather than on the frame.
     */
    override fun setClickable(clickable: Boolean) {
        binding.button.isClickable = clickable
    }

    override fun isClickable(): Boolean {
        return binding.button.isClickable
    }

    override fun setOnClickListener(l: OnClickListener?) {
        binding.button.setOnClickListener(l)
    }

    private fun setBackgroundTint(colorResId: Int) {
        binding.button.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, colorResId)
        )
    }

    private fun setIcon(iconResId: Int) {
        binding.button.setIconResource(iconResId)
    }

    private fun setIconGravity(gravity: Int) {
        binding.button.iconGravity = gravity
    }

    private fun setIconMode(tintMode: PorterDuff.Mode) {
        binding.button.iconTintMode = tintMode
    }

    private fun setIconPadding(padding: Int) {
        binding.button.iconPadding = padding
    }

    private fun setPriceBackgroundTint(colorResId: Int) {
        binding.buttonPrice.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(this.context, colorResId))
    }

    fun setType(type: Int) {
        setBtnType(type)
    }

    /**
     * Restores the price through updatePriceText, so types that hide the price stay hidden after
     * loading ends.
     */
    fun hideLoader() {
        binding.buttonPriceLoader.hide()
        updatePriceText()
    }

    fun showLoader() {
        // Hides the price label while loading, whatever the type.
        binding.buttonPrice.hide()
        binding.buttonPriceLoader.show()
    }

    fun setText(textResId: Int) {
        // Stored even for types 2 and 4, so it takes effect after switching to another type.
        this.textResId = textResId
        updateButtonText()
    }

    fun setPrice(price: Double?) {
        this.price = price
        updatePriceText()
    }

    private fun setPriceTextResId(priceTextResId: Int) {
        this.priceTextResId = priceTextResId
        updatePriceText()
    }

    private fun setVisiblePrice(priceVisible: Boolean) {
        this.priceVisible = priceVisible
        updatePriceText()
    }
}
