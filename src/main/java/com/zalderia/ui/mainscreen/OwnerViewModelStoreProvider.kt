package com.zalderia.ui.mainscreen

import androidx.lifecycle.ViewModelStore
import o4.l_2

/**
 * Возвращает `ViewModelStore` владельца, полученного из [lazyOwner].
 */
class OwnerViewModelStoreProvider(
    private val lazyOwner: Lazy<*>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The owner is resolved on every call and is not cached in this provider.
        val ownerVm = l_2.a(lazyOwner)
        return ownerVm.viewModelStore
    }
}
