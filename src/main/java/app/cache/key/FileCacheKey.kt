/*
 * Keys files by path, adding the last-modified time when includeModified is set, so edits change
 * keys.
 */
package app.cache.key

import app.options.KeyContext
import java.io.File

class FileCacheKey(
    private val includeModified: Boolean
) : CacheKeyer<File> {

    override fun key(file: File, context: KeyContext): String =
        if (includeModified) "${file.path}:${file.lastModified()}" else file.path
}
