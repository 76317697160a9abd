/*
 * Specializes the card base for a gift card: it inflates its own layout, maps the base class's
 * view getters onto that layout and runs initCard during construction. setCardBackground may then
 * replace the default background with a remote image, keeping the last loaded drawable to use as
 * the placeholder for the next load.
 */
package com.zalderia.ui.widgets.cardwidget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.zalderia.patriot.R
import app.ui.binding2.GiftCardWidgetBinding
import view.loadUrlWithCallbacks
import view.makeInvisible

class GiftCardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCardWidget(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block, so the binding exists when initCard reads the views; Kotlin
     * runs initializers and init blocks in textual order.
     */
    private val binding = GiftCardWidgetBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val cardBalanceView: AppCompatTextView by lazy { binding.cardBalance }
    /**
     * The bonus wording goes into the view bound as barcode.
     */
    private val bonusesView: TextView by lazy { binding.barcode }
    private val cardUserNumberView: TextView by lazy { binding.cardUserNumber }
    private val cardTodayInfoView: TextView by lazy { binding.cardTodayInfo }
    private val cardAvailableBalanceView: TextView by lazy { binding.cardAvailableBalance }
    private val scannerPictureView: ImageView by lazy { binding.scannerPicture }
    private val backgroundImageView: ImageView by lazy { binding.backgroundImage }
    // Never assigned, so the base class gets no alpha layer to toggle
    private var alphaLayerView: View? = null
    /**
     * Holds the last remote image that loaded, and is cleared when a load fails.
     */
    private var backgroundDrawable: Drawable? = null

    override fun getBackgroundImage(): ImageView = backgroundImageView

    override fun getBonuses(): TextView = bonusesView

    override fun getCardAvailableBalance(): TextView = cardAvailableBalanceView

    override fun getCardBalance(): TextView = cardBalanceView

    override fun getCardTodayInfo(): TextView = cardTodayInfoView

    override fun getCardUserNumber(): TextView = cardUserNumberView

    override fun getScannerPicture(): ImageView = scannerPictureView

    override fun getAlphaLayerView(): View? = alphaLayerView

    init {
        initCard()
    }

    override fun setCardTitle() {
        binding.title.text = resources.getString(R.string.gift_card)
    }

    fun setCardBackground(imageUrl: String?) {
        // A null URL leaves the current background as it is, while an empty one resets it to the
        // default and hides the alpha layer.
        if (imageUrl == null) return
        // No view is passed, so this lookup toggles no visibility.
        val defaultDrawable = getDrawableBackground()
        if (imageUrl.isNotEmpty()) {
            // On success the alpha layer shows over the image; on error the default is set
            // explicitly and the cached drawable is cleared.
            binding.backgroundImage.loadUrlWithCallbacks(
                link = imageUrl,
                cornerRadius = 10,
                placeholder = backgroundDrawable ?: defaultDrawable,
                error = defaultDrawable,
                onSuccess = {
                    binding.imageAlphaLayer.isVisible = true
                    backgroundDrawable = binding.backgroundImage.drawable
                },
                onError = {
                    binding.imageAlphaLayer.isVisible = false
                    backgroundDrawable = null
                    binding.backgroundImage.setImageDrawable(defaultDrawable)
                }
            )
        } else {
            binding.imageAlphaLayer.isVisible = false
            binding.backgroundImage.setImageDrawable(defaultDrawable)
        }
    }

    override fun hideCardPicture() {
        binding.cardPicture.makeInvisible()
    }

    override fun hideScannerPicture() {
        binding.scannerPicture.makeInvisible()
    }

    companion object
}
