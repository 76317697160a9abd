package app.image

import sizing.Dimension
import sizing.Size

/**
 * A [ImageSizePolicy] implementation that only allows sizes whose given pixel width and height both exceed 100.
 */
internal class PixelLimitPolicy(logger: Logger?) : ImageSizePolicy {

    companion object{}

    override fun isSupported() = ResourceLimits.hasCapacity(null)
    override fun allow(size: Size): Boolean {
        // Dimensions that are not pixel values always pass; pixel values must exceed 100.
        return size.width.let { it !is Dimension.Pixels || it.px > 100 } &&
            size.height.let { it !is Dimension.Pixels || it.px > 100 }
    }
}
