package com.zalderia.ui.mainscreen

/**
 * Функция перехода на экран авторизации. Вызывает
 * [MainScreenFragment.openAuth].
 */
internal class OpenAuthFunction2(
    private val receiver: MainScreenFragment,
) : () -> Unit {
    override fun invoke() {
        // Holds the fragment and defers opening authorization until invoked.
        receiver.openAuth()
    }
}
