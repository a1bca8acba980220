/*
 * Keeps one shared, volatile context and tells registered listeners whenever a new one is set;
 * clearing it notifies nobody.
 */
package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder {
    /**
     * A copy-on-write set ignores duplicate listeners and lets setContext iterate a snapshot, so
     * listeners may be added or removed during a callback.
     */
    private val listeners = CopyOnWriteArraySet<ContextListener>()

    @Volatile
    private var currentContext: Context? = null

    val context: Context?
        get() = currentContext

    fun clearContext() {
        currentContext = null
    }

    // A listener added after the context is set is notified right away.
    fun addListener(listener: ContextListener) {
        context?.also {
            listener.onContextSet(it)
        }
        listeners.add(listener)
    }

    fun removeListener(listener: ContextListener) {
        listeners.remove(listener)
    }

    fun setContext(context: Context) {
        currentContext = context
        listeners.forEach {
            it.onContextSet(context)
        }
    }
}
