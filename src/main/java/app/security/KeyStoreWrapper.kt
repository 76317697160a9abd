package app.security

import java.security.KeyStore

/** Gives the key store whose certificates the network layer trusts. */
interface KeyStoreWrapper {
    fun getKeyStore(): KeyStore
}
