// Stand-in for com.instacart.library.truetime.TrueTime (truetime-android, which no registry here
// serves). No NTP server is asked: initialize() takes this machine's clock as the true time, and
// now() moves on from it with the monotonic clock, so later changes of the wall clock do not
// shift it.
package com.instacart.library.truetime

import android.os.SystemClock
import java.util.Date

class TrueTime private constructor() {
    // No NTP server is asked, so the sync settings are accepted and not used.
    fun withNtpHost(host: String): TrueTime = this

    fun withRootDelayMax(max: Float): TrueTime = this

    fun withRootDispersionMax(max: Float): TrueTime = this

    fun withServerResponseDelayMax(millis: Int): TrueTime = this

    /** Takes the current wall clock, paired with the monotonic clock, as the synced time. */
    fun initialize() {
        synchronized(TrueTime) {
            syncedWallClock = System.currentTimeMillis()
            syncedElapsed = SystemClock.elapsedRealtime()
        }
    }

    companion object {
        private var syncedWallClock = -1L
        private var syncedElapsed = 0L

        @JvmStatic
        fun build(): TrueTime = TrueTime()

        @JvmStatic
        fun isInitialized(): Boolean = synchronized(TrueTime) { syncedWallClock >= 0 }

        /** Throws IllegalStateException until initialize() has run once. */
        @JvmStatic
        fun now(): Date = synchronized(TrueTime) {
            check(syncedWallClock >= 0) { "TrueTime is not initialized: call initialize() first" }
            Date(syncedWallClock + SystemClock.elapsedRealtime() - syncedElapsed)
        }
    }
}
