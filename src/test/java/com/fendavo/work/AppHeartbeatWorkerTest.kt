package com.fendavo.work

import android.preference.PreferenceManager
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.prefs.UserPreferences
import backend.Backend
import com.fendavo.ui.SignedInFlow
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The heartbeat goes through FendaVoApp's graph to the backend replacement: a device's when no one is signed in, the
 * user's when one is; a heartbeat the backend refuses (4xx) is not tried again. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppHeartbeatWorkerTest : SignedInFlow() {

    private fun heartbeat(): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() }
        )
        val worker = AppHeartbeatWorker(RuntimeEnvironment.getApplication(), params)
        return runBlocking { worker.doWork() }
    }

    private fun db() = Backend::class.java.getDeclaredField("db").apply { isAccessible = true }.get(backend) as JsonObject

    /** Whose the last heartbeat the backend recorded was (JsonNull for a device's). */
    private fun lastHeartbeatUser() = db().getAsJsonArray("heartbeats").last().asJsonObject.get("user")

    @Test
    fun heartbeatSucceeds() {
        assertEquals(ListenableWorker.Result.success(), heartbeat())
        assertEquals(JsonNull.INSTANCE, lastHeartbeatUser())
    }

    @Test
    fun signedInUsersHeartbeatIsRecordedForThem() {
        signIn("9000000001")
        assertEquals(ListenableWorker.Result.success(), heartbeat())
        assertEquals("64a000000000000000000001", lastHeartbeatUser().asString)
    }

    /** The user's session ended on the server (its token is no longer taken): the 401 fails the work for good. */
    @Test
    fun refusedHeartbeatFails() {
        signIn("9000000001")
        val token = UserPreferences(PreferenceManager.getDefaultSharedPreferences(context)).accessToken
        (Backend::class.java.getDeclaredField("accessTokens").apply { isAccessible = true }.get(backend) as MutableMap<String?, LongArray>).remove(token)
        assertEquals(ListenableWorker.Result.failure(), heartbeat())
    }
}
