/*
 * Lazily creates one shared image disk cache in an image_cache folder under the context's cache
 * directory. The synchronized getter stops concurrent first calls from building two caches, and
 * later calls ignore their context.
 */
package app.image

import android.content.Context
import cache.Cache

object DiskCacheHolder {
    private var diskCache: Cache? = null

    @Synchronized
    fun getDiskCache(context: Context): Cache {
        val existing = diskCache
        if (existing != null) return existing

        val created = Cache.Builder()
            .directory(context.cacheDirectory().resolve("image_cache"))
            .build()

        diskCache = created
        return created
    }

}
