package com.zalderia.ui.mainscreen

/**
 * Обработчик повторной загрузки подарочных карт по коду ошибки из `showError`.
 */
internal class GiftCardRetryHandler(
    private val viewModel: MainScreenViewModel,
) : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        // The error code does not change the action; every code reloads.
        viewModel.loadLocalGiftCard()
    }
}
