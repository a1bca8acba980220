/*
 * Schedules the heartbeat worker to run once a day, first after about a minute, as unique periodic
 * work.
 */
package work.heartbeat

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.remote.repository.AppMetricsRepository
import com.fendavo.work.AppHeartbeatWorker
import java.util.concurrent.TimeUnit

class HeartbeatScheduler(
    private val appMetricRepository: AppMetricsRepository
) {

    companion object

    fun schedule(context: Context) {
        // One day is the repeat interval, and setInitialDelay only delays the first run.
        val request = PeriodicWorkRequest.Builder(
            AppHeartbeatWorker::class.java,
            1,
            TimeUnit.DAYS
        )
        .setInitialDelay(1, TimeUnit.MINUTES)
        .addTag("HEARTBEAT_TAG")
        .build()

        // KEEP leaves an existing schedule under this name untouched, so calling schedule again
        // does not reset the timer. The unique name and the tag are the same string.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "HEARTBEAT_TAG",
            ExistingPeriodicWorkPolicy.KEEP,
            request
        )
    }
}
