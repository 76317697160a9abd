package logging

import androidx.work.Logger

/** WorkManager's log tags, as its own classes build them. */
object WorkLogger {
    fun tagWithPrefix(tag: String): String = Logger.tagWithPrefix(tag)
}
