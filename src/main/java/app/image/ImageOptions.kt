/*
 * Holds decoding preferences; by default hardware and RGB565 bitmaps are allowed, pixels are
 * premultiplied, parallelism is 4 and decoding favors performance.
 */
package app.image

import decode.DecodePolicy

class ImageOptions(
    val allowHardware: Boolean = true,
    val allowRgb565: Boolean = true,
    val premultiplied: Boolean = true,
    val parallelism: Int = 4,
    val precision: DecodePolicy? = DecodePolicy.RESPECT_PERFORMANCE,
)
