package com.zalderia.ui.mainscreen

/**
 * Действие повторной загрузки подарочных карт.
 */
internal class RetryGiftCardsAction(
    private val viewModel: MainScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        // Retries by reloading the local gift card through the view model.
        viewModel.loadLocalGiftCard()
    }
}
