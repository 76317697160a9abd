package app.payments2

import android.annotation.SuppressLint
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageView
import androidx.camera.core.AspectRatio
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.view.PreviewView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import barcode.BarcodeAnalyzer
import barcode.CameraXViewModel
import com.zalderia.patriot.R
import androidx.camera.lifecycle.ProcessCameraProvider
import org.koin.android.ext.android.inject
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Abstract fragment that, once camera permission is granted, binds a preview and an image-analysis
 * use case to one camera and routes every analysis frame to the injected BarcodeAnalyzer.
 * Subclasses supply the preview view and the flash button.
 */
abstract class BaseCameraFragment : BaseFragment(R.layout.fragment_camera_scanner) {
    private var imageCaptureConfig: CameraSelector? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var previewView: PreviewView? = null
    private var preview: Preview? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var camera: Camera? = null
    private var analysisExecutor: ExecutorService? = null
    /**
     * Passed to requireLensFacing when the camera selector is built in setupCamera.
     */
    private val captureMode = 1

    protected abstract fun getPreviewView(): PreviewView

    protected abstract fun getFlashButton(): ImageView

    private val cameraViewModel by viewModels<CameraXViewModel>()
    protected val analyzer by inject<BarcodeAnalyzer>()

    override fun initViews() {
        // no-op
    }

    override fun observeViewModel() {
        // The camera is set up only after permission is granted. On denial, the default handler
        // pops this fragment off the back stack.
        getMainComponent().requestCameraPermission(
            onGranted = ::setupCamera,
            onDenied = ::doOnCameraPermissionDenied
        )
    }

    protected open fun doOnCameraPermissionDenied() {
        findNavController().popBackStack()
    }

    private fun setupCamera() {
        imageCaptureConfig = CameraSelector
            .Builder()
            .requireLensFacing(captureMode)
            .build()

        previewView = getPreviewView()

        // Each provider emitted while the view lifecycle is active is stored and triggers a full
        // rebind.
        cameraViewModel.getCameraProvider().observe(viewLifecycleOwner) {
            cameraProvider = it
            rebindUseCases()
        }
    }

    @SuppressLint("RestrictedApi")
    private fun rebindUseCases() {
        val cameraProvider = this.cameraProvider ?: return
        // All use cases are unbound first so no earlier bindings stay attached to the camera.
        // bindPreview must run before updateTorchButton, because it sets camera, and
        // updateTorchButton returns early without it.
        cameraProvider.unbindAll()
        bindPreview()
        bindImageAnalysis()
        updateTorchButton()
    }

    @SuppressLint("RestrictedApi")
    private fun bindPreview() {
        val cameraProvider = this.cameraProvider ?: return
        // The old preview is unbound before it is replaced, so two previews are never bound at
        // once.
        preview?.let { cameraProvider.unbind(it) }
        previewView?.let { pv ->
            preview = Preview.Builder()
                .setTargetAspectRatio(getScreenAspectRatio())
                .setTargetRotation(pv.display.rotation)
                .build()
            preview?.setSurfaceProvider(pv.surfaceProvider)
        }

        try {
            imageCaptureConfig?.let {
                // If binding throws, the exception is only logged and camera keeps its earlier
                // value.
                camera = cameraProvider.bindToLifecycle(
                    this,
                    it,
                    preview
                )
            }
        } catch (e: IllegalStateException) {
            Log.e(TAG, e.message, e)
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, e.message, e)
        }
    }

    // Picks the aspect ratio closest to the given dimensions.
    private fun computeAspectRatio(width: Int, height: Int): Int {
        // The ratio is always at least 1 regardless of orientation. For 1080x2340 it is about
        // 2.17, which is 0.39 from 16:9 and 0.83 from 4:3, so 16:9 is chosen. A tie goes to 4:3.
        // If both sides are 0, the ratio is NaN, the comparison is false, and 16:9 is returned.
        val previewRatio = max(width, height).toDouble() / min(width, height)
        return if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    private fun getScreenAspectRatio(): Int {
        val width: Int
        val height: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireContext().getSystemService(WindowManager::class.java).currentWindowMetrics
            // Navigation-bar and cutout insets are subtracted even when those bars are hidden,
            // because they are fetched ignoring visibility.
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(
                    WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
                )
            width = windowMetrics.bounds.width() - insets.left - insets.right
            height = windowMetrics.bounds.height() - insets.top - insets.bottom
        } else {
            val metrics = DisplayMetrics()
            // If the preview view or its display is null, metrics stay at zero and the ratio falls
            // to the NaN case in computeAspectRatio.
            @Suppress("DEPRECATION")
            previewView?.display?.getRealMetrics(metrics)
            width = metrics.widthPixels
            height = metrics.heightPixels
        }
        return computeAspectRatio(width, height)
    }

    private fun updateTorchButton() {
        val cam = camera ?: return
        val button = getFlashButton()

        // The button is shown only when the bound camera reports a flash unit.
        button.visibility =
            if (cam.cameraInfo.hasFlashUnit()) View.VISIBLE else View.GONE
        button.setOnClickListener { view ->
            onTorchClick(cam, view)
        }
        cam.cameraInfo.torchState
            .observe(viewLifecycleOwner) {
                button.setImageResource(
                    if (it == null || it != TorchState.ON) {
                        R.drawable.ic_flash_off
                    } else {
                        R.drawable.ic_flash_on
                    }
                )
            }
    }

    private fun onTorchClick(camera: Camera, view: View) {
        if (camera.cameraInfo.hasFlashUnit()) {
            // This toggles the torch: it is turned on only when the current state is OFF. Any
            // other value, including null, turns it off.
            camera.cameraControl.enableTorch(
                camera.cameraInfo.torchState.value == TorchState.OFF
            )
        }
    }

    @SuppressLint("RestrictedApi", "UnsafeExperimentalUsageError")
    protected fun bindImageAnalysis() {
        val cameraProvider = this.cameraProvider ?: return
        // The previous analysis use case is unbound before a new one is built.
        imageAnalysis?.let { cameraProvider.unbind(it) }

        previewView?.let { pv ->
            imageAnalysis =
                ImageAnalysis.Builder()
                    .setTargetAspectRatio(getScreenAspectRatio())
                    .setTargetRotation(pv.display.rotation)
                    .build()
        }

        // The analyzer is stopped before the new frame callback is attached.
        stopAnalyzer()
        // One single-thread executor is reused across rebinds, so frames from this analyzer
        // are handled one at a time.
        val executorService = analysisExecutor
            ?: Executors.newSingleThreadExecutor().also { analysisExecutor = it }
        imageAnalysis?.setAnalyzer(executorService) { imageProxy ->
            analyzer.analyze(imageProxy)
        }
        try {
            imageCaptureConfig?.let {
                cameraProvider.bindToLifecycle(
                    this,
                    it,
                    imageAnalysis
                )
            }
        } catch (e: IllegalStateException) {
            Log.e(TAG, e.message, e)
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, e.message, e)
        }
    }

    protected open fun stopAnalyzer() {
        analyzer.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        analyzer.stop()
        // The dialogs' dismiss actions rebind after their buttons have left the screen: without a provider they bind nothing.
        cameraProvider = null
        // The executor is shut down and cleared so the next bind creates a fresh one.
        analysisExecutor?.shutdown()
        analysisExecutor = null
    }

    override fun onPause() {
        super.onPause()
        // The analyzer is stopped on every pause, but the use cases stay bound.
        analyzer.stop()
    }

    companion object {
        private const val TAG = "BaseCameraFragment"
        /**
         * These reference ratios are the ones computeAspectRatio measures the screen ratio
         * against.
         */
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
    }
}
