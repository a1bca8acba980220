/*
 * Composable entry point that returns the ViewModel of a given class from a ViewModelStoreOwner,
 * reusing an existing instance where there is one. Arguments left out are filled from the
 * composition and the owner, and the lookup itself is handed to ViewModelResolver.
 */
package app.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Defaults are evaluated in order, so extras sees the owner already chosen. When no owner can be
 * found, the default throws IllegalStateException with the message below.
 */
@Composable
fun <VM : ViewModel> viewModel(
    modelClass : Class<VM>,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStore.currentViewModelStoreOwner) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        (viewModelStoreOwner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
): VM {
    return ViewModelResolver.resolveViewModel(
        viewModelStoreOwner,
        modelClass.kotlin,
        key,
        factory,
        extras
    )
}
