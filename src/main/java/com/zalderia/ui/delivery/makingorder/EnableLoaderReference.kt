/*
 * No-argument callback that turns on the fragment's plain loader by calling enableLoader on the
 * receiver.
 */
package com.zalderia.ui.delivery.makingorder

internal class EnableLoaderReference(private val receiver: DeliveryOrderFragment) : () -> Unit {
    fun invokeEnableLoader() {
        receiver.enableLoader()
    }

    override fun invoke() {
        invokeEnableLoader()
    }
}
