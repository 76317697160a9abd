package com.zalderia.ui.mainscreen

/**
 * Обработчик успешной загрузки бонусной карты — скрывает шиммер
 * и отображает данные из [BonusCardState].
 */
internal class BonusCardLoadedHandler(
    private val fragment: MainScreenFragment,
) : (BonusCardState?) -> Unit {
    override fun invoke(state: BonusCardState?) {
        // The shimmer is hidden even when the state is null, and then the widget is not bound.
        fragment.bonusCardWidget.enableShimmer(false)
        state?.let { fragment.bonusCardWidget.bindBonusCard(it) }
    }
}
