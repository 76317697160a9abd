package com.zalderia.ui.mainscreen

/**
 * Пустое действие (no-op). Используется в error-диалоге бонусов.
 */
internal object NoOpAction : () -> Unit {
    /**
     * Handler for the negative button of the bonus error dialog; it does nothing further.
     */
    override fun invoke() = Unit
}
