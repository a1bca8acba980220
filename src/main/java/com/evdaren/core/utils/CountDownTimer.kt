package com.evdaren.core.utils

import com.evdaren.core.di.DispatcherType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

/**
 * One shared object, so every caller shares totalTime and timerJob, and a new startTimer cancels
 * the running loop and resets the count.
 */
object CountDownTimer: KoinComponent {
    private var totalTime: Long = 0

    private var timerJob: Job? = null
    private val scope: CoroutineScope by inject(named(DispatcherType.IO))

    fun startTimer(time: Long, interval: Long, onFinish: () -> Unit = {}, onTick: (Long) -> Unit): CountDownTimer {
        timerJob?.cancel()
        totalTime = time

        timerJob = scope.launch {
            // With time 1000 and interval 1000, ticks run at 1000 and 0, then onFinish runs after
            // about 2000 ms.
            while (totalTime >= 0) {
                if(!isActive) break
                onTick(totalTime)
                totalTime -= interval
                delay(interval)
            }
            onFinish()
        }
        return this
    }

    /**
     * Cancelling during delay ends the job without calling onFinish.
     */
    fun cancel() = timerJob?.cancel()
}
