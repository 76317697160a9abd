/*
 * Reads the lazy value, which initializes it on first access, casts it to ViewModelStoreOwner and
 * returns that owner's store.
 */
package com.zalderia.ui.delivery.makingorder

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val lazy: Lazy<*>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (lazy.value as ViewModelStoreOwner).viewModelStore
    }
}
