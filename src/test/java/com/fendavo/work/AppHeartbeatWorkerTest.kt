package com.fendavo.work

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import backend.Backend
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A signed-out user's heartbeat goes through FendaVoApp's graph to the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppHeartbeatWorkerTest {
    companion object {
        private val backend = Backend()

        // FendaVoApp reads the server setting when it builds its graph, before any @Before.
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend.start(0)
            System.setProperty("fendavo.server", backend.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }

    @Test
    fun heartbeatSucceeds() {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() }
        )
        val worker = AppHeartbeatWorker(RuntimeEnvironment.getApplication(), params)
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
    }
}
