/*
 * Wraps a coroutine context as a closeable scope; closing cancels that context's Job, if it has
 * one, together with its child coroutines.
 */
package app.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * AutoCloseable class (Coroutines)
 */
class CloseableScope(private val context: CoroutineContext) : AutoCloseable, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = context

    override fun close() {
        coroutineContext.cancel()
    }
}
