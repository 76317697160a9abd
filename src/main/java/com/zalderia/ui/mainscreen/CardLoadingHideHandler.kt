package com.zalderia.ui.mainscreen

/**
 * Обработчик результата загрузки карты — просто
 * скрывает шиммер, не отображая никаких дополнительных данных.
 */
internal class CardLoadingHideHandler(
    private val fragment: MainScreenFragment,
) : (Unit) -> Unit {
    /**
     * The Unit result carries no data, so only the shimmer changes.
     */
    override fun invoke(unit: Unit) {
        fragment.secondCardWidget?.enableShimmer(false)
    }
}
