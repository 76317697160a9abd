package app.device

/**
 * storeName is the text reported in developer messages.
 */
interface StoreConfig {
    val storeName: String
    val store: Store
}

/** The store whose push service the app registers its token with. */
fun StoreConfig.providerType(): Store = store
