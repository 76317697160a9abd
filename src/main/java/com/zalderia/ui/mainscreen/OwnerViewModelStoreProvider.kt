/*
 * Returns the ViewModelStore of the back-stack entry held in lazyOwner, reading the lazy value on
 * each invoke; if that value is not a NavBackStackEntry, the cast throws.
 */
package com.zalderia.ui.mainscreen

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

/**
 * Возвращает `ViewModelStore` владельца, полученного из [lazyOwner].
 */
class OwnerViewModelStoreProvider(
    private val lazyOwner: Lazy<*>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val ownerVm = (lazyOwner.value as NavBackStackEntry)
        return ownerVm.viewModelStore
    }
}
