/*
 * No-argument callback that turns on the fragment's cancellable loader when invoked.
 */
package com.zalderia.ui.delivery.makingorder

internal class CompleteOrderLoaderWithCancelReference(private val fragment: DeliveryOrderFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.enableLoaderWithCancel()
    }
}
