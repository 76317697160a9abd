package barcode

import androidx.camera.core.ImageProxy

/**
 * An interface to process camera images with a vision detector.
 */
interface VisionImageProcessor {
    /** Processes a [ImageProxy] with the underlying machine learning models.  */
    fun analyze(imageProxy: ImageProxy)

    /** Stops the underlying machine learning model and release resources.  */
    fun stop()
}
