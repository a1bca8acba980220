// A stand-in for MoEngage core's Logger (the MoEngage SDK is not served here); not the vendor's code.
// Writes each message to Android's log, at the level the caller names.
package com.moengage.core.internal.logger

import android.util.Log

class Logger(private val tag: String) {

    fun log(level: Int = VERBOSE, throwable: Throwable? = null, message: () -> String) {
        write(tag, level, throwable, message)
    }

    companion object {
        const val ERROR = 1
        const val WARN = 2
        const val INFO = 3
        const val DEBUG = 4
        const val VERBOSE = 5

        private const val TAG = "MoEngage"

        fun print(level: Int = VERBOSE, throwable: Throwable? = null, message: () -> String) {
            write(TAG, level, throwable, message)
        }

        fun log(message: () -> String) {
            write(TAG, VERBOSE, null, message)
        }

        private fun write(tag: String, level: Int, throwable: Throwable?, message: () -> String) {
            val priority = when (level) {
                ERROR -> Log.ERROR
                WARN -> Log.WARN
                INFO -> Log.INFO
                DEBUG -> Log.DEBUG
                else -> Log.VERBOSE
            }
            val text = message()
            Log.println(priority, tag, if (throwable == null) text else text + "\n" + Log.getStackTraceString(throwable))
        }
    }
}
