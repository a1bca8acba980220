package app.backpress

import android.content.ContextWrapper
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

/**
 * Object used to provide back button dispatching behaviour for the purposes of [BackHandler].
 */
object BackOwnerLocal {

    /**
     * The CompositionLocal holding an explicitly provided [OnBackPressedDispatcherOwner].
     */
    
    private val OwnerLocal = compositionLocalOf<OnBackPressedDispatcherOwner?>(defaultFactory = BackOwnerDefault)

    /**
     * Returns the provided [OnBackPressedDispatcherOwner]. If none is provided, falls back to the owner
     * attached to the current view, and then to the first owner found by unwrapping the current context.
     */
    @Composable
    fun resolveOwner(): OnBackPressedDispatcherOwner? {
        // An explicitly provided owner wins over the view tree owner, which wins over the context
        // chain.
        return OwnerLocal.current
            ?: LocalView.current.findViewTreeOnBackPressedDispatcherOwner()
            ?: run {
                // Look for an OnBackPressedDispatcherOwner by unwrapping the current context
                var context = LocalContext.current
                // Each context is checked before it is unwrapped; the loop ends at the first
                // context that is not a ContextWrapper.
                while (context is ContextWrapper) {
                    if (context is OnBackPressedDispatcherOwner) {
                        return@run context as OnBackPressedDispatcherOwner
                    }
                    context = context.baseContext
                }
                // Nothing found; BackHandler turns this null into an error.
                null
            }
    }

    /**
     * @param owner The owner to provide
     */
    fun provideOwner(
        owner: OnBackPressedDispatcherOwner?,
    ): ProvidedValue<OnBackPressedDispatcherOwner?> = OwnerLocal provides owner
}
