/*
 * Provides the shared behaviour of a loyalty card view: subclasses hand over their text and image
 * views through abstract getters, and this class fills them with the balance, bonus wording, card
 * number, date and background. A subclass calls initCard once its views exist, which runs its
 * title and hiding hooks before picking the background. The background choice depends on a
 * drawable looked up by name and on a flag from the injected AccountManager.
 */
package com.zalderia.ui.widgets.cardwidget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.ThumbnailUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import animation.animateVisibility
import com.zalderia.patriot.R
import kotlin.math.roundToInt
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.text.formatWithThousands
import app.feedback2.AccountManager
import app.ui.utils.getPluralOrDefault
import app.ui.utils.getQuantityString2
import app.ui.utils.getResourceId
import view.hide
import view.show
import view.showAll

abstract class BaseCardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), KoinComponent {

    var cardNum: String = ""
    var cardDate: String = ""
    var imageUrl: String = ""
    var phone: String = ""
    var balance: String = ""

    abstract fun getBonuses(): TextView
    abstract fun getCardBalance(): TextView
    abstract fun getCardUserNumber(): TextView
    abstract fun getCardTodayInfo(): TextView
    abstract fun getCardAvailableBalance(): TextView
    abstract fun getBackgroundImage(): ImageView
    abstract fun getScannerPicture(): ImageView
    abstract fun getAlphaLayerView(): View?

    abstract fun setCardTitle()
    abstract fun hideCardPicture()
    abstract fun hideScannerPicture()

    /**
     * A view can have only one parent, so it is detached first; otherwise addView would throw.
     */
    fun attachTo(layout: ViewGroup) {
        if (this.parent != null) {
            (this.parent as ViewManager).removeView(this)
        }
        layout.addView(this)
    }

    /**
     * Resolved from Koin on first use, which happens in getDrawableBackground.
     */
    private val userUc: AccountManager by inject()

    fun getDrawableBackground(imageView: View? = null): Drawable? {
        val resId: Int? = getResourceId(context, "card_background_image", "drawable")
        // The custom image is used only when the named drawable resolves to a nonzero id and
        // isNotificationsEnabled returns true; the optional view is shown in that case and hidden
        // in the fallback.
        return if (resId != null && resId != 0 && userUc.isNotificationsEnabled()) {
            if (imageView != null) {
                imageView.show()
            }
            createCardDrawable(resId)
        } else {
            if (imageView != null) {
                imageView.hide()
            }
            ContextCompat.getDrawable(context, R.drawable.card_background)
        }
    }

    private fun createCardDrawable(resId: Int): Drawable {
        // Decodes the resource at full size, center-crops it to the card dimensions and rounds its
        // corners by card_corner_radius.
        val resourceBitmap = BitmapFactory.decodeResource(resources, resId)
        val squaredBitmap = ThumbnailUtils.extractThumbnail(
            resourceBitmap,
            resources.getDimensionPixelSize(R.dimen.card_width),
            resources.getDimensionPixelSize(R.dimen.card_height)
        )
        return RoundedBitmapDrawableFactory.create(resources, squaredBitmap).apply {
            setCornerRadius(resources.getDimension(R.dimen.card_corner_radius))
        }
    }

    protected fun initCard() {
        setCardTitle()
        hideCardPicture()
        hideScannerPicture()
        // The background comes last, after the subclass hooks, and gets the alpha layer view so
        // that layer follows which background was chosen.
        getBackgroundImage().setImageDrawable(getDrawableBackground(getAlphaLayerView()))
    }

    fun updateBalance(balance: Float, withAnimation: Boolean) {
        // Whole amounts are shown without decimals
        if ((balance % 1) == 0f){
            getCardBalance().text = balance.roundToInt().formatWithThousands()
            getBonuses().text = context.getQuantityString2(R.plurals.plurals_bonuses, balance.roundToInt())
        } else {
            getCardBalance().text = "%.2f".format(balance)
            getBonuses().text =
                context.getPluralOrDefault(R.plurals.plurals_bonuses, R.string.default_bonuses, balance.toDouble())
        }
        if (withAnimation) {
            context.animateVisibility(getBonuses(), true, android.R.integer.config_shortAnimTime)
            context.animateVisibility(getCardBalance(), true, android.R.integer.config_shortAnimTime)
        } else {
            showAll(getBonuses(), getCardBalance())
        }
    }

    fun setCardNumber(cardNumber: String) {
        getCardUserNumber().text = cardNumber
        context.animateVisibility(getCardUserNumber(), true, android.R.integer.config_mediumAnimTime)
    }

    fun setDate(date: String) {
        getCardTodayInfo().text = date
    }

    companion object
}
