/*
 * Holds one frame processor created by start; analyze and stop forward to it and do nothing before
 * start is called.
 */
package barcode

import androidx.camera.core.ImageProxy

class BarcodeAnalyzer {

    private var analyzer: VisionImageProcessor? = null

    fun start(barcodeFormat: BarcodeFormat, listener: (String) -> Unit) {
        analyzer = BarcodeScannerProcessor(barcodeFormat, listener)
    }

    fun analyze(imageProxy: ImageProxy) {

        analyzer?.analyze(imageProxy)
    }

    fun stop() {
        analyzer?.stop()
    }
}
