package utils

import app.util.CrashReporter

/** Sends a screen's caught failures and messages to the crash reporter. */
object ErrorLogger {
    fun log(message: String) = CrashReporter.logError(message)

    fun logException(throwable: Throwable) = CrashReporter.logThrowable(throwable)
}
