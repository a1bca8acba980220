/*
 * Sends errors to Crashlytics as non-fatal exceptions and tags later reports with an identifier.
 */
package com.fendavo.util

import com.google.firebase.crashlytics.FirebaseCrashlytics

fun logExceptionAsEvent(throwable: Throwable){
    val crashlytics = FirebaseCrashlytics.getInstance()
    crashlytics.recordException(throwable)
}

fun logErrorAsEvent(error: String){
    val crashlytics = FirebaseCrashlytics.getInstance()
    // recordException takes a Throwable, so the text is wrapped in one with a fixed prefix.
    crashlytics.recordException(Throwable("Message from logError: $error"))
}

fun setIdentifierInErrorLog(identifier: String){
    val crashlytics = FirebaseCrashlytics.getInstance()
    crashlytics.setUserId(identifier)
}
