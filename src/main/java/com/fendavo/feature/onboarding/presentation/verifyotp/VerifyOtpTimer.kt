package com.fendavo.feature.onboarding.presentation.verifyotp

import com.fendavo.util.formatSecondsToMMSS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.seconds

// ================================================================================================
// Extension functions
// ================================================================================================

internal suspend fun CoroutineScope.runOtpTimer(
    model: VerifyOtpViewModel,
    initialSeconds: Int
) {
    // Track timer position
    var remainingSeconds = initialSeconds

    // Runs initialSeconds + 1 times so both the start and zero are shown. For example, 30 shows
    // 00:30 down to 00:00, then clears one second later.
    repeat(initialSeconds + 1) {
        if(isActive) {
            // Update the state with the current formatted time
            model.setState {
                copy(timeLeft = remainingSeconds.formatSecondsToMMSS())
            }

            // Wait for 1 second
            delay(1.seconds)

            // Timer finished: clear the displayed time
            if (remainingSeconds <= 0) {
                model.setState { copy(timeLeft = "") }
                // Returns from runOtpTimer itself, not just this repeat step.
                return
            }

            // Decrement the remaining time
            remainingSeconds--
        } else {
            // Cancel the coroutine
            model.job?.cancel()
        }
    }
}
