/*
 * Gets the CameraX camera provider lazily and exposes it as LiveData held by the view model. The
 * first getCameraProvider call creates the LiveData and requests the provider asynchronously. The
 * value is set on the main thread once the future completes, and later calls return the same
 * LiveData.
 */
package barcode

import android.app.Application
import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ExecutionException

/**
 * View model for camera provider.
 */
class CameraXViewModel(application: Application) : AndroidViewModel(application) {
    private var cameraProviderLiveData: MutableLiveData<ProcessCameraProvider>? = null

    fun getCameraProvider(): LiveData<ProcessCameraProvider> {
        // Only the first call starts the request; repeated calls share one LiveData and one
        // listener.
        if (cameraProviderLiveData == null) {
            cameraProviderLiveData = MutableLiveData<ProcessCameraProvider>().apply {
                val cameraProviderFuture = ProcessCameraProvider.getInstance(getApplication())
                cameraProviderFuture.addListener(
                    {
                        try {
                            // setValue is allowed here because the listener runs on the main
                            // executor; if the future fails, the error is only logged and
                            // observers never receive a value.
                            setValue(cameraProviderFuture.get())
                        } catch (e: ExecutionException) {
                            Log.e(TAG, "Unhandled exception", e)
                        } catch (e: InterruptedException) {
                            Log.e(TAG, "Unhandled exception", e)
                        }
                    },
                    ContextCompat.getMainExecutor(getApplication())
                )
            }
        }
        return cameraProviderLiveData as MutableLiveData<ProcessCameraProvider>
    }

    companion object {
        private const val TAG = "CameraXViewModel"
    }
}
