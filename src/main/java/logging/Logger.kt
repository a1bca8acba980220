/*
 * Sends log calls to Timber under a tag given on each call. Format strings and arguments are
 * passed through unchanged, and Timber does the formatting.
 */
package logging

import timber.log.Timber

object Logger {
    fun logInfo(tag: String, s: String, vararg objects: Any) {
        Timber.tag(tag).i(s, *objects)
    }

    fun logDebug(tag: String, s: String, vararg objects: Any) {
        Timber.tag(tag).d(s, *objects)
    }

    fun logError(tag: String, s: String) {
        Timber.tag(tag).e(s)
    }

    fun logError(tag: String, throwable: Throwable, s: String, vararg objects: Any) {
        Timber.tag(tag).e(throwable, s, *objects)
    }
}
