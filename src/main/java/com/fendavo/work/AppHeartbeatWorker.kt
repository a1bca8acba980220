/*
 * Sends a background heartbeat: once the app component injects its repositories, it fetches an
 * announcement for a signed-in user or a notice otherwise, collects that flow, and turns the
 * outcome into a WorkManager result.
 */
package com.fendavo.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fendavo.FendaVoApp
import kotlinx.coroutines.flow.catch
import logging.Logger
import app.remote.repository.NoticeRepository
import app.remote.repository.UserRepository
import retrofit2.HttpException
import javax.inject.Inject

class AppHeartbeatWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
    @Inject
    lateinit var heartbeatRepository: NoticeRepository

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Injection must run before doWork reads the lateinit fields; the cast throws unless the
     * context is FendaVoApp.
     */
    init {
        (context as FendaVoApp).applicationComponent.injectHeartbeatWorker(this)
    }

    override suspend fun doWork(): Result {
        // Retry is the default, so a flow that completes without emitting leaves the work set to
        // retry.
        var result: Result = Result.retry()

        val flow =
            when (userRepository.user != null) {
                true -> heartbeatRepository.fetchAnnouncement()

                false -> heartbeatRepository.fetchNotice()
            }

        flow
            .catch { error ->
                try {
                    if (error is HttpException) {
                        // A missing response gives a null code, which is not in 400..499, so
                        // result keeps its current value.
                        val responseCode = error.response()?.code()

                        // Client errors will not succeed on retry
                        if (responseCode in 400..499) {
                            // A 404, for example, ends here, while a 503 leaves the earlier value
                            // in place.
                            result = Result.failure()
                        }
                    } else {
                        result = Result.retry()
                    }
                } catch (e: Exception) {
                    result = Result.retry()
                }

                Logger.logInfo("AppHeartbeatWorker", "Error in sending heartbeat. Error: $error")
            }.collect {
                // One emission is enough for success, but an error that comes later can still
                // replace it in catch.
                result = Result.success()
            }

        return result
    }

    companion object
}
