/*
 * Supplies the CreationExtras for a ViewModel lookup. When a producer is given, its result is
 * always used and the lazy owner is never read; an owner without
 * HasDefaultViewModelProviderFactory yields empty extras.
 */
package com.zalderia.ui.delivery.makingorder

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelStoreProvider2(
    private val ownerProducer: (() -> CreationExtras)?,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Falls back to the owner's default extras, then to empty extras
        return ownerProducer?.invoke() ?: (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
