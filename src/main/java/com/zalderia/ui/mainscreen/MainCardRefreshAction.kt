/*
 * Refreshes the second card widget and skips the call when that widget is null.
 */
package com.zalderia.ui.mainscreen

/**
 * Действие обновления виджета карты.
 */
internal class MainCardRefreshAction(
    private val fragment: MainScreenFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.secondCardWidget?.refresh()
    }
}
