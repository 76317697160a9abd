package com.zalderia.ui.mainscreen

/**
 * Stateless no-op singleton handed to Loadable.handle by LoadableObserver.
 */
internal object EmptyAction : () -> Unit {

    // Intentionally does nothing.
    override fun invoke() {
    }
}
