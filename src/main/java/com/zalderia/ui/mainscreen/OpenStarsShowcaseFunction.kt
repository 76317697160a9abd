package com.zalderia.ui.mainscreen

/**
 * Функция перехода на витрину Stars. Вызывает
 * [MainScreenFragment.openStarsShowcaseFragment].
 */
internal class OpenStarsShowcaseFunction(
    private val receiver: MainScreenFragment,
) : () -> Unit {
    override fun invoke() {
        // Holds the fragment and defers the showcase navigation until invoked.
        receiver.openStarsShowcaseFragment()
    }
}
