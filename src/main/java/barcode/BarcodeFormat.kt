/*
 * Lists the two barcode formats that scanning can be limited to.
 */
package barcode

enum class BarcodeFormat {
    FORMAT_QR_CODE,
    FORMAT_CODE_128
}
