package barcode

import android.util.Log
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.common.InputImage

/**
 * Abstract base class for ML Kit frame processors. Subclasses implement [detectInImage] to run the
 * detection and [onSuccess] and [onFailure] to handle its outcome.
 *
 * @param T The type of the detected feature.
 */
abstract class VisionProcessorBase<T> : VisionImageProcessor {

    // Runs the detection callbacks on the main thread.
    private val executor = ScopedExecutor(TaskExecutors.MAIN_THREAD)

    private var stopped = false

    override fun analyze(imageProxy: ImageProxy) {
        if (stopped) {
            imageProxy.close()
            return
        }
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            // The rotation is passed along so the detector sees the frame upright.
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            // The proxy is closed only once detection completes, whether it succeeds or fails.
            // Closing it earlier would release the buffer while detection still reads it, and
            // CameraX delivers no new frame until it is closed.
            processImage(image).addOnCompleteListener {
                imageProxy.close()
            }
        } else {
            // With no media image the frame is logged, closed and never sent to the detector.
            Log.v(
                "imageProxy",
                "VisionProcessorBase.processImageProxy ImageProxy.getImage() returned null"
            )
            imageProxy.close()
        }
    }

    override fun stop() {
        executor.shutdown()
        stopped = true
    }

    /**
     * The success and failure callbacks run on the main-thread executor, while the completion
     * listener in analyze is registered separately.
     */
    private fun processImage(image: InputImage): Task<T> {
        return detectInImage(image)
            .addOnSuccessListener(executor) { results: T -> this.onSuccess(results) }
            .addOnFailureListener(executor) { e: Exception ->
                val error = "Failed to process. Error: " + e.localizedMessage
                Log.e("detectInImageFail", "VisionProcessorBase.requestDetectInImage $error")
                e.printStackTrace()
                // The base class only logs; any subclass reaction happens in onFailure.
                this.onFailure(e)
            }
    }

    protected abstract fun detectInImage(image: InputImage): Task<T>

    /**
     * Callback that executes with a successful detection result.
     *
     * @param results The object returned by the underlying ML models on success.
     */
    protected abstract fun onSuccess(results: T)

    /**
     * Callback that executes if there is an error during detection.
     *
     * @param e The exception generated during the detection.
     */
    protected abstract fun onFailure(e: Exception)
}
