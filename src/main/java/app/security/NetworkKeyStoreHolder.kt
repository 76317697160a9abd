/*
 * Exposes a KeyStore through the open getNetworkKeyStore, so an override changes which wrapper
 * supplies it.
 */
package app.security

import java.security.KeyStore

open class NetworkKeyStoreHolder(
    private val networkKeyStore: KeyStoreWrapper
) {

    fun getKeyStore(): KeyStore = (getNetworkKeyStore().getKeyStore())

    open fun getNetworkKeyStore(): KeyStoreWrapper {
        return networkKeyStore
    }
}
