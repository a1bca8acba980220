package app.util

import app.download.DownloadError
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Builds a one-line summary. SEM and CE appear only when non-null, and every field ends with a
 * space.
 */
fun formatErrorInfo(error: DownloadError) : String {
    val sb = StringBuilder()
    sb.append("ISE: " + error.ise() + " ")
    if (error.sem() != null)
        sb.append("SEM: " + error.sem() + " ")
    sb.append("RC: " + error.rc() + " ")
    sb.append("ICE: " + error.ice() + " ")
    if (error.ce() != null)
        sb.append("CE: " + error.ce() + " ")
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
