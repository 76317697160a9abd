package app.device

/**
 * storeName is the text reported in developer messages.
 */
interface StoreConfig {
    val storeName: String
    val store: Store
}
