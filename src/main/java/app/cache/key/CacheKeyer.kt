package app.cache.key

import app.options.KeyContext

/**
 * Turns a piece of data into the string a cache stores it under.
 */
interface CacheKeyer<T> {
    fun key(data: T, context: KeyContext): String
}
