/*
 * Reports a gift-card load failure through showError: retry and custom retry reload the local gift
 * cards, and dismissal resets the gift card widget, after which the shimmer stops.
 */
package com.zalderia.ui.mainscreen

import com.zalderia.staff.domain.exception.CustomException

/**
 * Обработчик ошибки загрузки подарочных карт — передаёт ошибку
 * в `showError` и скрывает шиммер.
 */
internal class GiftCardsErrorHandler(
    private val fragment: MainScreenFragment,
    private val viewModel: MainScreenViewModel,
) : (CustomException) -> Unit {
    override fun invoke(error: CustomException) {
        fragment.showError(
            error,
            onRetryClick = RetryGiftCardsAction(viewModel),
            onCustomRetry = GiftCardRetryHandler(viewModel),
            onDismiss = GiftCardWidgetRefreshAction(fragment),
        )
        fragment.secondCardWidget?.enableShimmer(false)
    }
}
