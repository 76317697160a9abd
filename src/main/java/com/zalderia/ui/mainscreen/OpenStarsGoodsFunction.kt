package com.zalderia.ui.mainscreen

/**
 * Функция перехода на товары Stars. Вызывает
 * [MainScreenFragment.openStarsGoodsFragment].
 */
internal class OpenStarsGoodsFunction(
    private val receiver: MainScreenFragment,
) : () -> Unit {
    override fun invoke() {
        // Holds the fragment and defers the goods navigation until invoked.
        receiver.openStarsGoodsFragment()
    }
}
