/*
 * Builds hashed code strings from card data and a timestamp, splits time into fixed windows of
 * C_TIME_WINDOW, and renders a code string as a bitmap through ZXing. Both string builders hash
 * salt, card number and timestamp through settingsUc.hash, then add a prefix, cardId and a 1/0
 * flag. getTimeWindow and getRemainingTime share the window length: a caller takes the window
 * index for a time, then asks how long remains in that window. The writer and encode hints are
 * created on first render and reused.
 */
package app.barcode

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import app.di3.AppModules
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import app.quarifen.SettingsUseCase
import user.repository.UserRepository
import java.util.EnumMap
import kotlin.math.floor

class BarcodeUc(private val settingsUc: SettingsUseCase, private val userRepository: UserRepository) {
    companion object Factory{
        // Length of one code time window
        private const val C_TIME_WINDOW = 120000L
    }


    /**
     * Lazy initializers delay building the writer and hints until renderBarcode first runs.
     */
    private val writer: MultiFormatWriter by lazy(WriterInitializer)
    private val hints: EnumMap<EncodeHintType, Any> by lazy(HintsInitializer)



    private object WriterInitializer: ()-> MultiFormatWriter{
        override fun invoke(): MultiFormatWriter =  MultiFormatWriter()

    }
    private object HintsInitializer: ()-> EnumMap<EncodeHintType, Any>{
        override fun invoke(): EnumMap<EncodeHintType, Any> {
            val err_corr_level = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
            // A zero margin asks ZXing for no quiet zone around the symbol.
            err_corr_level[EncodeHintType.MARGIN] = 0
            return  err_corr_level
        }
    }

    fun getRemainingTime(currentTime : Long, timeWindow: Long): Long {
        // Window n ends at (n + 1) * C_TIME_WINDOW; for time 250000 in window 2 this gives 360000
        // - 250000 = 110000, and a time past the window end gives a negative result.
        return (timeWindow + 1) * C_TIME_WINDOW - currentTime
    }

    fun generateCodeString(dhVersionNewClient : Boolean, cardNum : String, cardId: String, salt : String, timestamp: Long, projectId: String, qrCodeVersion: String): String{
        // The timestamp is appended as decimal text, so any check of the hash must concatenate the
        // same three parts in the same order.
        val hash = settingsUc.hash(salt + cardNum + timestamp)
        val code = "BMS" + qrCodeVersion + projectId + hash + cardId + if(dhVersionNewClient) "1" else "0"
        Log.d("BarcodeUc", "generateCodeString: code = " + code)
        return code
    }

    fun generateQrCodeString(dhVersionNewClient : Boolean, cardNum : String, cardId: String, salt: String, timestamp : Long): String{
        val hash = settingsUc.hash(salt + cardNum + timestamp);
        val code = "BMSQR_" +  hash + cardId + if(dhVersionNewClient)"1" else "0"
        Log.d("BarcodeUc", "generateCodeString: code = " + code)
        return code
    }
    /**
     * A null redirect URL becomes an empty prefix, so the result is then just the card number.
     */
    fun buildCardUrl(cardNum: String) = AppModules.config.params.redirectServiceUrl.orEmpty() + cardNum

    fun getUserToken()= userRepository.getSessionToken()

    val userToken: String @JvmName("userToken") get() = getUserToken()

    fun getTimeWindow(time: Long) : Long{
        // The Long division happens before the conversion, so the result is the truncated
        // quotient: 250000 gives 2.
        return floor((time / C_TIME_WINDOW).toDouble()).toLong()
    }


    // Generate barcode using ZXing writer
    fun renderBarcode(qrCode: String, barcodeFormat: BarcodeFormat, density: Float): Bitmap? {
        try {
            // Sizes are base units multiplied by density, so a QR code at density 2.0 is requested
            // at 296 by 296 pixels.
            val size: Pair<Int, Int> = when(barcodeFormat){
                BarcodeFormat.QR_CODE -> Pair(148, 148)
                BarcodeFormat.PDF_417 -> Pair(386, 150)
                BarcodeFormat.DATA_MATRIX -> Pair(144, 144)
                else -> Pair(148, 148)
            }
            val width = size.first
            val height = size.second
            val widthScaledToDensity = (width*density).toInt()
            val heightScaledToDensity = (height*density).toInt()
            val bitMatrix = writer.encode(qrCode, barcodeFormat, widthScaledToDensity, heightScaledToDensity, hints)
            // The bitmap takes the matrix's own size rather than the requested one.
            val w = bitMatrix.width
            val h = bitMatrix.height
            val bitmap = Bitmap.createBitmap(w, h,  Bitmap.Config.ALPHA_8)
            for (y in 0 until h) {
                for (x in 0 until w) {
                    // ALPHA_8 keeps only alpha, so set modules become opaque and the rest fully
                    // clear.
                    bitmap.setPixel(x, y, if(bitMatrix.get(x, y))Color.BLACK else Color.TRANSPARENT)
                }
            }
            return bitmap
        }catch (e : WriterException){
            Log.d("BarcodeUc", "Writer exception",e)
            return null
        }



    }

}
