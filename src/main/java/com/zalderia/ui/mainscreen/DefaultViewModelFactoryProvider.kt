/*
 * Supplies the default ViewModel factory of the navigation back-stack entry held in lazyOwner,
 * resolving that entry only when invoke runs.
 */
package com.zalderia.ui.mainscreen

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

/**
 * Возвращает `ViewModelProvider.Factory` по умолчанию владельца из [lazyOwner].
 */
class DefaultViewModelFactoryProvider(
    private val lazyOwner: Lazy<*>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // If the lazy value is not a NavBackStackEntry, the cast throws ClassCastException.
        return (lazyOwner.value as NavBackStackEntry).defaultViewModelProviderFactory
    }
}
