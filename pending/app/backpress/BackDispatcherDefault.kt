package app.backpress

import dispatcher.BackPressedDispatcher

/**
 * Default factory: without a provider, reading the local yields null instead of throwing.
 */
internal object BackDispatcherDefault : () -> BackPressedDispatcher? {
    override fun invoke(): BackPressedDispatcher? = null
}
