package app.permission2

import app.device.Store
import app.device.StoreConfig

/** The store this build is made for: Google Play, whose push service the manifest registers. */
class SessionStore : StoreConfig {
    override val storeName: String = "Google Play"
    override val store: Store = Store.GOOGLE
}
