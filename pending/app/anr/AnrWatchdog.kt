/*
 * Polls the system every half second for a not-responding error in this app's own process, and
 * turns each newly seen main-thread stack into a report. start schedules checkTask on a single
 * background thread, and checkTask fetches the ActivityManager and calls reportProcessErrors.
 * lastStackTrace remembers the stack most recently sent, so the same hang is not reported on every
 * poll.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import app.anr.report.AnrFileUtils
import app.anr.report.AnrReport
import app.crash.CrashShield
import com.facebook.FacebookSdk
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object AnrWatchdog {
    private const val CHECK_INTERVAL_MS = 500
    private val uid = Process.myUid()
    private val executor = Executors.newSingleThreadScheduledExecutor()
    private var lastStackTrace = ""
    /**
     * Ordinary exceptions from a poll never reach CrashShield, while other throwables, such as
     * errors, are passed to it.
     */
    private val checkTask = Runnable {
        if (!CrashShield.isObjectCrashing(AnrWatchdog::class.java)) {
            try {
                val activityManager: ActivityManager =
                    FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                this.reportProcessErrors(activityManager)
            } catch (e: Exception) {
                // a failed poll is skipped; the next run tries again
            } catch (e: Throwable) {
                CrashShield.handleThrowable(e, AnrWatchdog::class.java)
            }
        }
    }


    @JvmStatic
    fun start() {
        if (!CrashShield.isObjectCrashing(AnrWatchdog::class.java)) {
            try {
                // Runs with zero initial delay, then every 500 ms; each call adds another
                // schedule, which is why AnrReporter.enable guards its call.
                executor.scheduleAtFixedRate(
                    checkTask,
                    0,
                    CHECK_INTERVAL_MS.toLong(),
                    TimeUnit.MILLISECONDS
                )
            } catch (e: Throwable) {
                CrashShield.handleThrowable(e, AnrWatchdog::class.java)
            }
        }
    }

    @JvmStatic
    fun reportProcessErrors(activityManager: ActivityManager?) {
        if (!CrashShield.isObjectCrashing(AnrWatchdog::class.java) && activityManager != null) {
            try {
                // A null error list ends the method without reporting.
                for (error in activityManager.processesInErrorState ?: return) {
                    if (error.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                        && error.uid == uid
                    ) {
                        val mainThread = Looper.getMainLooper().thread
                        val stack = AnrFileUtils.getStackTrace(mainThread)
                        // When the same stack appears on consecutive polls, only the first one is
                        // sent.
                        if (stack != lastStackTrace && AnrFileUtils.isWorthReporting(mainThread)) {
                            lastStackTrace = stack
                            AnrReport.create(error.shortMsg, stack).send()
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(e, AnrWatchdog::class.java)
            }
        }
    }
}
