/*
 * Builds the main-screen bonus card widget, inflating either the full card layout or a sign-up
 * banner once, at construction, depending on whether the account manager reports a signed-in user.
 * Every later call writes through whichever binding was inflated, so members aimed at the other
 * layout do nothing. The background is chosen in init, fade animations switch between a full and a
 * collapsed form, and setBonusCardState fills the balance, masked card number and gift bonus rows.
 * Callers attach click callbacks after construction, and the banner's create button also records
 * an analytics event.
 */
package com.zalderia.ui.widgets.mainscreen_cardwidget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import animation.startAnimationIfNotEnded
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MainScreenEvent
import app.feedback2.AccountManager
import app.text.formatWithThousands
import app.ui.binding2.BonusCardBannerBinding
import app.ui.binding2.BonusCardWidgetBinding
import app.ui.utils.getPluralOrDefault
import app.ui.utils.getResourceId
import app.ui2.setShimmerVisibility
import app.ui2.setTextResOrHide
import app.util2.formatDate as formatBurnDate
import com.zalderia.patriot.R
import com.zalderia.ui.mainscreen.BonusCardState
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MainBonusCardWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCardWidget(context, attributeSet, defStyleAttr), KoinComponent {

    private val userUc: AccountManager by inject()
    private val appAnalytics: AnalyticsTracker by inject()

    /**
     * After init exactly one of the two bindings is non-null: widgetBinding for a signed-in user
     * or in the layout editor, bannerBinding otherwise, and neither is reassigned later.
     */
    private var widgetBinding: BonusCardWidgetBinding? = null
    private var bannerBinding: BonusCardBannerBinding? = null

    /**
     * Resolved on first access and then cached, so it reflects the sign-in state at that moment;
     * it matches the layout inflated in init as long as that state has not changed since
     * construction.
     */
    override val cardBackgroundImage: ImageView? by lazy {
        if (userUc.isSignedIn()) widgetBinding?.cardBackgroundImage
        else bannerBinding?.cardBackgroundImage
    }

    // Анимация включения формы бонусной карты
    private val bonusCardFadeIn: Animation by lazy {
        AnimationUtils.loadAnimation(
            context, R.anim.card_widget_fade_in
        )
    }

    // Анимация выключения формы бонусной карты
    private val bonusCardFadeOut: Animation by lazy {
        AnimationUtils.loadAnimation(
            context, R.anim.card_widget_fade_out
        )
    }

    init {
        // Edit mode is checked first, so the layout preview always gets the full card layout and
        // never asks the account manager about sign-in.
        if (isInEditMode) {
            widgetBinding = BonusCardWidgetBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        } else if (userUc.isSignedIn()) {
            widgetBinding = BonusCardWidgetBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        } else {
            bannerBinding = BonusCardBannerBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        }
        // Called last so that a binding already exists when the background is set.
        initBackground()
    }

    private fun initBackground() {
        // Looks up a drawable named card_background_image at runtime; a null or zero id means no
        // such resource exists, and the bundled card_background is used instead.
        val imageResId =
            getResourceId(
                context,
                "card_background_image",
                "drawable"
            )
        // Placeholder balance until setBonusCardState writes the real amount; it does nothing in
        // banner mode.
        widgetBinding?.balanceFixing?.text = "0"
        val fallbackDrawable: Drawable?
        if (imageResId != null && imageResId != 0) {
            // The blackout overlay is applied only together with the named image, never with the
            // fallback drawable.
            setBlackoutBackground(64)
            fallbackDrawable = ContextCompat.getDrawable(context, imageResId)
        } else {
            fallbackDrawable = ContextCompat.getDrawable(
                context, R.drawable.card_background
            )
        }
        fallbackDrawable?.let { setupBackground(it) }
    }

    override fun enableShimmer(enable: Boolean) {
        // In banner mode every view passed here is null, so the call receives only nulls.
        setShimmerVisibility(
            enable, false,
            widgetBinding?.bonusesTitleShimmer, widgetBinding?.numberShimmer,
            widgetBinding?.balanceShimmer, widgetBinding?.giftBonusesShimmer
        )
    }

    /**
     * With show true the full form fades in and the collapsed form fades out, and with false the
     * reverse; animate is passed through to each view call. Every view shares the same two
     * Animation instances.
     */
    override fun showBonusCardInfo(show: Boolean, animate: Boolean) {
        if (userUc.isSignedIn()) {
            if (show) {
                widgetBinding?.fullForm?.startAnimationIfNotEnded(bonusCardFadeIn, true, animate)
                widgetBinding?.hiddenForm?.startAnimationIfNotEnded(bonusCardFadeOut, false, animate)
            } else {
                widgetBinding?.fullForm?.startAnimationIfNotEnded(bonusCardFadeOut, false, animate)
                widgetBinding?.hiddenForm?.startAnimationIfNotEnded(bonusCardFadeIn, true, animate)
            }
        } else {
            if (show) {
                bannerBinding?.titleHiddenForm?.startAnimationIfNotEnded(
                    bonusCardFadeOut,
                    false,
                    animate
                )
                bannerBinding?.fullForm?.startAnimationIfNotEnded(bonusCardFadeIn, true, animate)
            } else {
                bannerBinding?.titleHiddenForm?.startAnimationIfNotEnded(
                    bonusCardFadeIn,
                    true,
                    animate
                )
                bannerBinding?.fullForm?.startAnimationIfNotEnded(bonusCardFadeOut, false, animate)
            }
        }

        if (userUc.isSignedIn()) {
            if (show) {
                widgetBinding?.fullForm?.startAnimationIfNotEnded(bonusCardFadeIn, true, animate)
                widgetBinding?.hiddenForm?.startAnimationIfNotEnded(bonusCardFadeOut, false, animate)
            } else {
                widgetBinding?.fullForm?.startAnimationIfNotEnded(bonusCardFadeOut, false, animate)
                widgetBinding?.hiddenForm?.startAnimationIfNotEnded(bonusCardFadeIn, true, animate)
            }
        } else {
            if (show) {
                bannerBinding?.titleHiddenForm?.startAnimationIfNotEnded(
                    bonusCardFadeOut,
                    false,
                    animate
                )
                // On the banner, the title, create button and sign-in text fade together, always
                // in the opposite direction to titleHiddenForm.
                bannerBinding?.title?.startAnimationIfNotEnded(bonusCardFadeIn, true, animate)
                bannerBinding?.createButton?.startAnimationIfNotEnded(
                    bonusCardFadeIn,
                    true,
                    animate
                )
                bannerBinding?.authText?.startAnimationIfNotEnded(bonusCardFadeIn, true, animate)
            } else {
                bannerBinding?.titleHiddenForm?.startAnimationIfNotEnded(
                    bonusCardFadeIn,
                    true,
                    animate
                )
                bannerBinding?.title?.startAnimationIfNotEnded(bonusCardFadeOut, false, animate)
                bannerBinding?.createButton?.startAnimationIfNotEnded(
                    bonusCardFadeOut,
                    false, animate
                )
                bannerBinding?.authText?.startAnimationIfNotEnded(bonusCardFadeOut, false, animate)
            }
        }
    }

    fun setOnGiftBonusInfo(callback: () -> Unit) {
        // Only the signed-in layout has this view; in banner mode no listener is set.
        widgetBinding?.giftBonusesTitle?.setOnClickListener { callback() }
    }

    fun setCardWidgetClicked(callback: () -> Unit) {
        widgetBinding?.action?.setOnClickListener { callback() }
    }

    fun setCardWidgetActionText(text: Int?) {
        widgetBinding?.action?.setTextResOrHide(text)
        // A null resource id hides the action title, and any non-null id shows it.
        widgetBinding?.actionTitle?.visibility = if (text != null) VISIBLE else GONE
    }

    fun setCreateCardClickCallback(callback: () -> Unit) {
        bannerBinding?.createButton?.setOnClickListener {
            // The analytics event is recorded on every click, before the caller's callback runs.
            appAnalytics.trackMainScreen(MainScreenEvent.CLICK_CREATE_BONUS_CARD_BUTTON_ON_MAIN_SCREEN)
            callback()
        }
    }

    fun setAlreadyHaveCardClickCallback(callback: () -> Unit) {
        // Banner-only, like the create button; in signed-in mode this does nothing.
        bannerBinding?.authText?.setOnClickListener { callback() }
    }

    fun setBonusCardState(bonusCardState: BonusCardState) {
        // The same formatted amount feeds both the visible balance and the collapsed-form text.
        val bonusesFormat = bonusCardState.amount.formatWithThousands()
        val cardNumber = resources.getString(
            R.string.bonus_card_widget_card_mask,
            bonusCardState.lastCardNumber
        )
        widgetBinding?.number?.text = cardNumber
        widgetBinding?.balanceFixing?.text = bonusesFormat
        // The collapsed form joins the formatted number and the plural noun through s_s;
        // getPluralOrDefault uses amount to pick the plural form and has default_bonuses as its
        // fallback string.
        widgetBinding?.bonusesHiddenForm?.text = resources.getString(
            R.string.s_s,
            bonusesFormat,
            context.getPluralOrDefault(
                R.plurals.plurals_bonuses,
                R.string.default_bonuses,
                bonusCardState.amount
            )
        )

//      GIFT BONUSES
        if (bonusCardState.giftBonuses.hasBonuses) {
            val bonuses = bonusCardState.giftBonuses.totalAmount.formatWithThousands()
            val burnDate = bonusCardState.giftBonuses.burnDate?.formatBurnDate()
            // Shown with a leading plus; for example, a total of 500 is displayed as "+ " followed
            // by its thousands-formatted text.
            widgetBinding?.giftBonuses?.text = "+ $bonuses"
            widgetBinding?.giftBonusesSubTitle?.text =
                context.getString(R.string.bonus_card_banner_gift_bonuses_burn, burnDate)
            // The gift rows and the shapeable image are mutually exclusive: when gift bonuses
            // exist, the four gift views show and the image and its spacer are gone, otherwise the
            // reverse.
            widgetBinding?.giftBonusesTitle?.visibility = VISIBLE
            widgetBinding?.giftBonusesShimmer?.visibility = View.VISIBLE
            widgetBinding?.giftBonusesSubTitle?.visibility = View.VISIBLE
            widgetBinding?.divider?.visibility = View.VISIBLE
            widgetBinding?.shapeableImage?.visibility = View.GONE
            widgetBinding?.shapeableImageSpace?.visibility = View.GONE
        } else {
            widgetBinding?.giftBonusesTitle?.visibility = View.GONE
            widgetBinding?.giftBonusesShimmer?.visibility = View.GONE
            widgetBinding?.giftBonusesSubTitle?.visibility = View.GONE
            widgetBinding?.divider?.visibility = View.GONE
            widgetBinding?.shapeableImage?.visibility = View.VISIBLE
            widgetBinding?.shapeableImageSpace?.visibility = View.VISIBLE
        }
    }
}
