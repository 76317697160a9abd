package app.logger

import android.util.Log

/** Makes loggers that write to Logcat under a tag. */
object LoggerFactory {
    fun create(tag: String): Logger = Logger(tag)

    class Logger(private val tag: String) {
        fun error(message: String, throwable: Throwable?) {
            Log.e(tag, message, throwable)
        }
    }
}
