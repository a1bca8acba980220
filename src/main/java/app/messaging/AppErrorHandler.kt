package app.messaging

import android.content.Context
import app.util.CrashReporter
import reporting.ErrorReporter

/** Sends the errors that the messaging SDK reports to the app's crash reporter. */
class AppErrorHandler(context: Context) : ErrorReporter.Handler {

    override fun onError(throwable: Throwable) {
        CrashReporter.logThrowable(throwable)
    }
}
