package app.util

import com.downloader.Error as DownloadError
import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashReporter {

/**
 * Builds a one-line summary. SEM and CE appear only when non-null, and every field ends with a
 * space.
 */
fun formatErrorInfo(error: DownloadError) : String {
    val sb = StringBuilder()
    sb.append("ISE: " + error.isServerError + " ")
    if (error.serverErrorMessage != null)
        sb.append("SEM: " + error.serverErrorMessage + " ")
    sb.append("RC: " + error.responseCode + " ")
    sb.append("ICE: " + error.isConnectionError + " ")
    if (error.connectionException != null)
        sb.append("CE: " + error.connectionException + " ")
    return(sb.toString())
}

/**
 * Wraps the text in a Throwable so Crashlytics records it as a non-fatal exception.
 */
fun logError(error: String) {
    val exception = Throwable("Message from logError: $error")
    FirebaseCrashlytics.getInstance().recordException(exception)
}

fun logThrowable(throwable: Throwable) {
    FirebaseCrashlytics.getInstance().recordException(throwable)
}

fun setUserIdentifier(identifier: String) {
    FirebaseCrashlytics.getInstance().setUserId(identifier)
}
}
