package logging

import Uh.a_2

/**
 * Tags each message, then forwards the format string and arguments unchanged.
 */
object Logger {
    fun logInfo(tag: String, s: String, vararg objects: Any) {
        a_2.a.f(tag).a(s, *objects)
    }

    fun logDebug(tag: String, s: String, vararg objects: Any) {
        a_2.a.f(tag).c(s, *objects)
    }

    fun logError(tag: String, throwable: Throwable, s: String, vararg objects: Any) {
        a_2.a.f(tag).d(throwable, s, *objects)
    }
}
