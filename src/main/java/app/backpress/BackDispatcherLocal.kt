package app.backpress

import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.activity.OnBackPressedDispatcher as BackPressedDispatcher

/**
 * Object holding a CompositionLocal for a [BackPressedDispatcher].
 */
object BackDispatcherLocal {

    /**
     * CompositionLocal for BackDispatcher.
     */
    private val DispatcherLocal = compositionLocalOf<BackPressedDispatcher?>(defaultFactory = BackDispatcherDefault)

    /**
     * @param dispatcher The BackDispatcher implementation
     */
    fun provideDispatcher(
        dispatcher: BackPressedDispatcher?,
    ): ProvidedValue<BackPressedDispatcher?> = DispatcherLocal provides dispatcher
}
