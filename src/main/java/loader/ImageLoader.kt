/*
 * An image loader exposes an optional logger and trims memory by level.
 */
package loader

import app.image.Logger

interface ImageLoader {
    val logger: Logger?
    fun trimMemory(level: Int)
}
