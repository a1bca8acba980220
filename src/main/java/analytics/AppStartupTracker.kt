package analytics

import android.os.Process
import android.os.SystemClock
import logging.Logger

/** Records how long the process took to reach the first screen. */
object AppStartupTracker {
    fun track() {
        val millis = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
        Logger.logInfo("AppStartupTracker", "app start took $millis ms")
    }
}
