package com.fenvovo.pluto

import android.util.Log

/**
 * Debug log of the in-app inspector; like PlutoInterceptor here, it only passes messages on (to
 * Logcat).
 */
object PlutoLog {
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
