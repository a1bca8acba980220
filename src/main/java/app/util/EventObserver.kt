package app.util

import androidx.lifecycle.Observer

/**
 * Observer of [Resource2] events that calls [onEventUnhandledContent] only for content not yet
 * handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Resource2<T>> {
    override fun onChanged(value: Resource2<T>) {
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
