package com.zalderia.ui.delivery.makingorder

import androidx.lifecycle.ViewModelStore
import app.fragment.u_2

class ViewModelStoreProvider(private val lazy: Lazy<*>) : Function0<ViewModelStore> {
    /**
     * The store is read anew on each call, not captured when this object is built.
     */
    override fun invoke(): ViewModelStore {
        return u_2.a(lazy).viewModelStore
    }
}
