package com.zalderia.ui.mainscreen

import com.zalderia.staff.domain.models.giftcard.GiftCard
import com.zalderia.ui.widgets.mainscreen_cardwidget.MainGiftCardWidget

/**
 * Обработчик успешной загрузки списка подарочных карт —
 * биндит главную карту в widget и скрывает шиммер.
 */
internal class GiftCardsLoadedHandler(
    private val fragment: MainScreenFragment,
    private val viewModel: MainScreenViewModel,
) : (List<GiftCard>?) -> Unit {
    /**
     * Only a MainGiftCardWidget gets bound; other widget types just lose the shimmer. A null list
     * passes a null count.
     */
    override fun invoke(giftCards: List<GiftCard>?) {
        (fragment.secondCardWidget as? MainGiftCardWidget)?.bindCard(
            viewModel.getSelectedGiftCard(),
            giftCards?.size
        )
        fragment.secondCardWidget?.enableShimmer(false)
    }
}
