// A stand-in for MoEngage core's TaskHandler (the MoEngage SDK is not served here); not the vendor's
// code. Runs an instance's jobs one after another on its own background thread.
package com.moengage.core.internal.executor

import com.moengage.core.internal.logger.Logger
import java.util.concurrent.Executors

class TaskHandler(private val logger: Logger) {

    private val executor = Executors.newSingleThreadExecutor()

    fun submit(job: Job) {
        logger.log { "TaskHandler submit() : ${job.tag}" }
        executor.submit(job.runnable)
    }

    fun execute(job: Job) {
        logger.log { "TaskHandler execute() : ${job.tag}" }
        executor.execute(job.runnable)
    }
}
