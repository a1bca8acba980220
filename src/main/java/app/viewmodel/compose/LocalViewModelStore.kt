/*
 * Lets part of a composition supply its own ViewModelStoreOwner. That owner is checked before the
 * standard androidx owner local, so lookups below that point use the supplied store.
 */
package app.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner as LocalStoreOwnerHolder

object LocalViewModelStore {
    private val localViewModelStoreOwner: ProvidableCompositionLocal<ViewModelStoreOwner?> =
        compositionLocalOf<ViewModelStoreOwner?> { null }

    // Falls back to the owner found from the composition when none was provided
    val currentViewModelStoreOwner: ViewModelStoreOwner?
        @Composable
        get() = localViewModelStoreOwner.current ?: LocalStoreOwnerHolder.current

    /**
     * Infix, so it reads as LocalViewModelStore provideViewModelStoreOwner owner. The returned
     * ProvidedValue is what CompositionLocalProvider takes.
     */
    infix fun provideViewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner):
        ProvidedValue<ViewModelStoreOwner?> {
        return localViewModelStoreOwner.provides(viewModelStoreOwner)
    }
}
