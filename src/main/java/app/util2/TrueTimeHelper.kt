/*
 * Supplies the current time from an NTP source through TrueTime and falls back to the device
 * clock. Each now() call first tries initialization, which the initializing flag skips while an
 * attempt is running. If TrueTime.now() throws, Date() is returned instead.
 */
package app.util2

import android.util.Log
import com.instacart.library.truetime.TrueTime
import java.util.Date

object TrueTimeHelper {
    private var initializing = false

    fun initTrueTime() {
        try {
            if (!initializing && !TrueTime.isInitialized()) {
                initializing = true
                TrueTime.build()
                    .withNtpHost("time.apple.com")
                    .withRootDelayMax(750f)
                    .withRootDispersionMax(100f)
                    .withServerResponseDelayMax(750)
                    .initialize()
                initializing = false
            }
        } catch (e: Exception) {
            Log.e("initTimeException", "Init true time exception: $e")
            initializing = false
        }
    }

    fun now(): Date = try {
            initTrueTime()
            TrueTime.now()
        } catch (e: Exception) {
            Date()
        }
}
