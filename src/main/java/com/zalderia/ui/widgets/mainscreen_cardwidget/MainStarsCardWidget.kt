/*
 * Shows the stars card on the main screen in one of two layouts, picked by the notifications
 * setting of the account manager. The full widget is used when notifications are enabled and the
 * compact banner otherwise. Only one binding is ever inflated, so every setter goes through
 * nullable bindings and silently skips views that belong to the other layout. Callers wire all
 * click actions through setupCallbacks and feed counts through setStars. showBonusCardInfo
 * switches between the full and hidden forms by fading one in and the other out.
 */
package com.zalderia.ui.widgets.mainscreen_cardwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.zalderia.patriot.R
import app.feedback2.AccountManager as UserUseCase
import app.ui.binding2.StarsCardBannerBinding
import app.ui.binding2.StarsCardWidgetBinding
import app.ui2.setShimmerVisibility
import app.text.formatWithThousands
import app.ui.utils.getQuantityString2
import com.zalderia.staff.domain.models.card.Card
import animation.startAnimationIfNotEnded
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MainStarsCardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseCardWidget(context, attrs, defStyleAttr), KoinComponent {

    private val userUc by inject<UserUseCase>()

    private var fullBinding:StarsCardWidgetBinding? = null
    private var compactBinding:StarsCardBannerBinding? = null

    /**
     * Picks the image from whichever binding init inflated, using the same setting check; the
     * value is computed at first access and then kept.
     */
    override val cardBackgroundImage: ImageView?
            by lazy {
        if(userUc.isNotificationsEnabled()) {
            fullBinding?.cardBackgroundImage
        }else{
            compactBinding?.cardBackgroundImage
        }
    }

    /**
     * Runs after the userUc initializer above, so the setting can be read here; the inflated
     * layout is attached to this view.
     */
    init {
        if(userUc.isNotificationsEnabled()) {
            fullBinding = StarsCardWidgetBinding.inflate(LayoutInflater.from(context), this, true)
        }else{
            compactBinding = StarsCardBannerBinding.inflate(LayoutInflater.from(context), this, true)
        }
    }

    /**
     * Loaded on first use; the same two Animation objects are shared by both layouts' forms in
     * showBonusCardInfo.
     */
    private val bonusCardFadeIn: Animation by lazy { AnimationUtils.loadAnimation(context, R.anim.card_widget_fade_in) }
    private val bonusCardFadeOut: Animation by lazy { AnimationUtils.loadAnimation(context, R.anim.card_widget_fade_out) }

    /**
     * Only the compact banner has an auth action, so in the full layout this callback is dropped.
     */
    private fun setOpenAuthClickCallback(clickCallback: (() -> Unit)) {
        compactBinding?.starsCardBannerActionAuth?.setOnClickListener { clickCallback?.invoke() }
    }

    /**
     * Catalog is the only action present in both layouts.
     */
    private fun setOpenCatalogClickCallback(clickCallback: (() -> Unit)) {
        fullBinding?.actionCatalog?.setOnClickListener { clickCallback?.invoke() }
        compactBinding?.starsCardBannerActionCatalog?.setOnClickListener { clickCallback?.invoke() }
    }

    /**
     * The goods, scanner and info-sheet actions exist only in the full layout.
     */
    private fun setOpenGoodsClickCallback(clickCallback: (() -> Unit)) {
        fullBinding?.actionGoods?.setOnClickListener { clickCallback?.invoke() }
    }

    private fun setOpenScannerClickCallback(clickCallback: (() -> Unit)) {
        fullBinding?.scannerButton?.setOnClickListener { clickCallback?.invoke() }
    }

    private fun setShowBottomSheetCallback(clickCallback: (() -> Unit)) {
        fullBinding?.starInfoImage?.setOnClickListener { clickCallback?.invoke() }
    }

    /**
     * Call this after construction. Each setter replaces any earlier listener, and callbacks for
     * views the inflated layout lacks are ignored.
     */
    fun setupCallbacks(openScannerCallback:(()->Unit),
                       openCatalogCallback:(()->Unit),
                       openGoodsCallback:(()->Unit),
                       openAuthCallback:(()->Unit),
                       showBottomSheetCallback:(()->Unit)){
        setOpenScannerClickCallback(openScannerCallback)
        setOpenCatalogClickCallback(openCatalogCallback)
        setOpenGoodsClickCallback(openGoodsCallback)
        setOpenAuthClickCallback(openAuthCallback)
        setShowBottomSheetCallback(showBottomSheetCallback)
    }

    /** The card's stars, in the full and the hidden form, and the star goods bought: only the full layout counts them. */
    fun setStars(card: Card) {
        val stars = card.stars.formatWithThousands()
        fullBinding?.starsCount?.text = stars
        fullBinding?.widgetCountHiddenForm?.text = stars
        // The count and its pluralised word are joined by s_s; for example, 3 is paired with the
        // plural form of goods chosen for 3.
        fullBinding?.goodsCount?.text = context.getString(R.string.s_s, card.starGoodsCount.toString(),
            context.getQuantityString2(R.plurals.plurals_goods, card.starGoodsCount))
    }

    override fun enableShimmer(enable: Boolean) {
        // The compact layout has no shimmer views, so both views passed here are null in that
        // case.
        setShimmerVisibility(enable, false, fullBinding?.widgetCountShimmer, fullBinding?.starsCountShimmer)
    }

    /**
     * Branches on the setting again instead of on which binding is set. When visible is true, the
     * full form fades in and the hidden form fades out; when false, the reverse happens. animate
     * is passed through unchanged.
     */
    override fun showBonusCardInfo(visible: Boolean, animate: Boolean) {
        if(userUc.isNotificationsEnabled()) {
            if (visible) {
                fullBinding?.let {
                    it.widgetFullForm?.startAnimationIfNotEnded(bonusCardFadeIn,
                        true,
                        animate)
                }
                fullBinding?.let {
                    it.widgetHiddenForm?.startAnimationIfNotEnded(bonusCardFadeOut,
                        false,
                        animate)
                }
            } else {
                fullBinding?.let {
                    it.widgetFullForm?.startAnimationIfNotEnded(bonusCardFadeOut,
                        false,
                        animate)
                }
                fullBinding?.let {
                    it.widgetHiddenForm?.startAnimationIfNotEnded(bonusCardFadeIn,
                        true,
                        animate)
                }
            }
        }else{
            if (visible) {
                compactBinding?.let {
                    it.starsBannerFullForm?.startAnimationIfNotEnded(bonusCardFadeIn,
                        true,
                        animate)
                }
                compactBinding?.let {
                    it.starsBannerHiddenForm?.startAnimationIfNotEnded(bonusCardFadeOut,
                        false,
                        animate)
                }
            } else {
                compactBinding?.let {
                    it.starsBannerFullForm?.startAnimationIfNotEnded(bonusCardFadeOut,
                        false,
                        animate)
                }
                compactBinding?.let {
                    it.starsBannerHiddenForm?.startAnimationIfNotEnded(bonusCardFadeIn,
                        true,
                        animate)
                }
            }
        }
    }
}
