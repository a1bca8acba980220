/*
 * Writes SDK logs to Logcat under one tag. Messages go at debug level; throwables go with their
 * stack trace at error level through log, or at debug level through logd.
 */
package com.prirador.v2.android.sdk.utils

import android.util.Log

object Logger {
    private const val TAG = "PriradorV2"
    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun log(throwable: Throwable) {
        Log.e(TAG, "PRIRADOR EXCEPTION: ${throwable.message}", throwable)
    }

    fun logd(throwable: Throwable) {
        Log.d(TAG, "PRIRADOR EXCEPTION: ${throwable.message}", throwable)
    }
}
