/*
 * Calls the wrapped supplier and casts its result to ViewModelStoreOwner; a result of any other
 * type throws ClassCastException.
 */
package com.zalderia.ui.delivery.makingorder

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val provider: () -> Any) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return provider() as ViewModelStoreOwner
    }
}
