package com.zalderia.ui.mainscreen

/**
 * Действие по обновлению виджета карты.
 */
internal class RefreshCardWidgetAction(
    private val fragment: MainScreenFragment,
) : () -> Unit {
    override fun invoke() {
        // Does nothing when there is no secondCardWidget at call time.
        fragment.secondCardWidget?.refresh()
    }
}
