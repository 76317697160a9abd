/*
 * No-argument callback that switches on the fragment's cancellable loader through
 * enableLoaderWithCancel when invoked.
 */
package com.zalderia.ui.delivery.makingorder

internal class OrderLoaderWithCancelReference(private val fragment: DeliveryOrderFragment) : () -> Unit {
    fun invokeEnableLoaderWithCancel() {
        fragment.enableLoaderWithCancel()
    }

    override fun invoke() {
        invokeEnableLoaderWithCancel()
    }
}
