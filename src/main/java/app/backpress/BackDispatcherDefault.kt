/*
 * Default factory for a dispatcher CompositionLocal that always yields null.
 */
package app.backpress

import androidx.activity.OnBackPressedDispatcher as BackPressedDispatcher

internal object BackDispatcherDefault : () -> BackPressedDispatcher? {
    override fun invoke(): BackPressedDispatcher? = null
}
