/*
 * Runs ML Kit barcode scanning limited to one format and passes each decoded raw value to the
 * listener. The base class's analyze turns each camera frame into an InputImage and calls
 * detectInImage. The task's success or failure is then routed back to onSuccess or onFailure
 * through the base class's main-thread executor. The scanner client is built once at construction
 * from the chosen format and closed in stop.
 */
package barcode

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class BarcodeScannerProcessor(
    barcodeFormat: BarcodeFormat,
    private val listener: (String) -> Unit
) : VisionProcessorBase<List<Barcode>>() {

    private val barcodeOptions = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(toFormatValue(barcodeFormat))
        .build()

    private val barcodeScanner: BarcodeScanner = BarcodeScanning
        .getClient(barcodeOptions)

    override fun detectInImage(image: InputImage): Task<List<Barcode>> {
        return barcodeScanner.process(image)
    }

    override fun onSuccess(result: List<Barcode>) {
        if (result.isEmpty()) {
            Log.v(
                "detectInImageSuccess",
                "BarcodeScannerProcessor.onSuccess No barcode has been detected"
            )
        }
        for (barcode in result) {
            // Barcodes without a raw value are skipped, and a frame holding two readable barcodes
            // calls the listener twice, once for each value.
            barcode.rawValue?.let(listener)
        }
    }

    override fun onFailure(e: Exception) {
        Log.e("detectInImageFail", "Barcode detection failed " + e)
    }

    override fun stop() {
        super.stop()
        // The base class's stop runs first and sets its stopped flag, so later frames are closed
        // there and never reach the closed client.
        barcodeScanner.close()
    }

    companion object {
        /**
         * Maps the enum onto ML Kit's integer format constant; because the when is exhaustive, a
         * new BarcodeFormat entry fails to compile until it is mapped here.
         */
        fun toFormatValue(typeBarcode: BarcodeFormat): Int = when (typeBarcode) {
            BarcodeFormat.FORMAT_QR_CODE -> Barcode.FORMAT_QR_CODE
            BarcodeFormat.FORMAT_CODE_128 -> Barcode.FORMAT_CODE_128
        }
    }
}
