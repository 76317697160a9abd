/*
 * Shows one gift card on the main screen, or a send-a-gift banner when there is no card. Callers
 * set the spend visibility first and then call bindCard. bindCard fills the balance, masked number
 * and background through setupData, and shows the change action only when more than one card
 * exists. Click callbacks are wired separately, and the banner send button also logs an analytics
 * event before invoking its callback.
 */
package com.zalderia.ui.widgets.mainscreen_cardwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.view.isVisible
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.giftcard.GiftCard
import app.ui.binding2.GiftCardItemBinding
import app.ui2.setShimmerVisibility
import animation.animateFade
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MainScreenEvent
import app.text.formatWithThousands
import app.ui.utils.getPluralOrDefault
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import view.hide
import view.loadUrl
import view.setVisibleAll
import view.withRelativeSize

class MainGiftCardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseCardWidget(context, attrs, defStyleAttr), KoinComponent {


    private val binding = GiftCardItemBinding.inflate(LayoutInflater.from(context), this, true)

    override val cardBackgroundImage: ImageView by lazy {
        binding.cardBackgroundImage
    }

    /**
     * Koin's inject resolves this lazily, on first use, which is the first banner send click.
     */
    private val appAnalytics by inject<AnalyticsTracker>()

    /**
     * This is read only while setupData runs, so setupSpendVisibility must be called before
     * bindCard to affect the open link and its divider.
     */
    private var spendVisible = false
    fun setupSpendVisibility(show:Boolean){
        spendVisible = show
    }

    private fun updateActionVisibility(cardListSize:Int){
        // A size of 0, 1 or null hides the change action and its divider; a size of 2 or more
        // shows them.
        binding.actionDivider.isVisible = cardListSize > 1
        binding.giftCardActionChange.isVisible = cardListSize > 1
    }

    private fun setupData(card: GiftCard?){
        if(card==null){
            // A null card fades the banner in and the card out; a real card reverses this.
            binding.giftCardBannerLayout.animateFade()
            binding.cardRoot.animateFade(false)
        }else{
            binding.giftCardBannerLayout.animateFade(false, 100L)
            binding.cardRoot.animateFade()
            setVisibleAll(spendVisible, binding.giftCardOpenLayout, binding.giftCardDivider)
            // An unparsable balance string shows as 0, and that same number picks the plural form
            // of the bonuses word.
            val balanceString = (card.balance.toDoubleOrNull() ?: 0.0).formatWithThousands()
            val bonusesString = context.getPluralOrDefault(
                                    R.plurals.plurals_bonuses,
                                    R.string.default_bonuses,
                                    card.balance.toDoubleOrNull() ?: 0.0)
            val number = card.lastCardNumber
            if(number!=null){
                binding.giftCardWidgetNumber.text =
                    resources.getString(R.string.bonus_card_widget_card_mask, number)
            }else{
                // With no number, the label text is left unchanged and only its shimmer
                // placeholder is hidden.
                binding.giftCardWidgetNumberShimmer.hide()
            }
            // The balance and the bonuses word are joined by the s_s format, and the balance part
            // is sized at 2f relative to the rest.
            binding.giftCardBalance.text = context.getString(R.string.s_s, balanceString, bonusesString).withRelativeSize(balanceString, 2f)
            val backgroundHref = card.imageUrl
            // A null or empty URL leaves the previous image and tint in place. Otherwise the
            // banner drawable shows while loading and on error, and the image is darkened by 50%.
            if(backgroundHref!=null && backgroundHref.isNotEmpty()){
                binding.cardBackgroundImage.loadUrl(card.imageUrl?:"",
                    placeHolder = R.drawable.gift_card_banner_background,
                    errorImage = R.drawable.gift_card_banner_background)
                setBlackoutBackground(50)
            }
        }
    }

    override fun enableShimmer(enable: Boolean) {
        setShimmerVisibility(enable, false, binding.giftCardAppLogoShimmer, binding.giftCardWidgetNumberShimmer)
    }

    fun bindCard(card:GiftCard?, cardListSize:Int? = 0){
        setupData(card)
        updateActionVisibility(cardListSize?:0)
    }

    fun setChangeCardClickCallback(callback:(()->Unit)){
        binding.giftCardActionChange.setOnClickListener { callback?.invoke() }
    }

    fun setOpenCardClickCallback(callback:(()->Unit)){
        binding.giftCardOpenLayout.setOnClickListener { callback?.invoke() }
    }

    fun setSendCardClickCallback(callback:(()->Unit)){
        binding.giftCardBannerSendBtn.setOnClickListener {
            appAnalytics.trackMainScreen(MainScreenEvent.CLICK_SEND_GIFT_CARD_BUTTON_ON_MAIN_SCREEN)
            callback?.invoke()
        }
        // This second send button invokes the same callback but logs no analytics event.
        binding.giftCardActionSend.setOnClickListener {
            callback?.invoke()
        }
    }

    companion object
}
