/*
 * Builds a ViewModelProvider over the owner's store and returns the instance held there for the
 * class and optional key, creating one only when the store lacks it.
 */
package app.viewmodel.compose

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

internal object ViewModelResolver {
    fun <T : ViewModel> resolveViewModel(
        store: ViewModelStoreOwner,
        modelClass: KClass<T>,
        key: String?,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras
    ): T {
        // An explicit factory wins. Next comes the owner's default factory with the given extras,
        // and otherwise the provider takes everything from the owner.
        val provider = if (factory != null) {
            ViewModelProvider.create(store.viewModelStore, factory, extras)
        } else if (store is HasDefaultViewModelProviderFactory) {
            ViewModelProvider.create(
                store.viewModelStore,
                store.defaultViewModelProviderFactory,
                extras
            )
        } else {
            ViewModelProvider.create(store)
        }
        // A key lets one class keep several separate instances in the same store.
        return if (key != null) {
            provider[key, modelClass]
        } else {
            provider[modelClass]
        }
    }
}
