package com.zalderia.ui.mainscreen

/**
 * Действие по повторной загрузке бонусной карты — вызывает
 * `viewModel.loadBonusCard()`.
 */
internal class RetryBonusLoadAction(
    private val fragment: MainScreenFragment,
) : () -> Unit {
    override fun invoke() {
        // The view model is fetched when this is invoked, not when it is constructed.
        fragment.getViewModel().loadBonusCard()
    }
}
