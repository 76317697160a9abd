package com.zalderia.ui.mainscreen

/**
 * Функция перехода на сканер Stars. Вызывает
 * [MainScreenFragment.openStarsScannerFragment].
 */
internal class OpenStarsScannerFunction(
    private val receiver: MainScreenFragment,
) : () -> Unit {
    override fun invoke() {
        // Holds the fragment and defers the scanner navigation until invoked.
        receiver.openStarsScannerFragment()
    }
}
