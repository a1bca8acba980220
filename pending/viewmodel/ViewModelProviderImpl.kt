/*
 * Returns the view model stored under a key, or creates one through ViewModelCreator and stores it
 * when the entry is absent or of another type. The key defaults to one derived from the class and
 * is added to the creation extras.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.lifecycle.ViewModelKeys
import kotlin.reflect.KClass

class ViewModelProviderImpl(
    private val store: ViewModelStore, private val factory: ViewModelProvider.Factory, private val extras: CreationExtras
) {
    operator fun <T : ViewModel> get(modelClass: KClass<T>, key: String = ViewModelKeys.defaultKey(modelClass)): T {
        val viewModel = store.get(key)

        // isInstance is false for null, so the non-null assertion below cannot fail.
        if (modelClass.isInstance(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            @Suppress("UNCHECKED_CAST") return viewModel as T
        }

        val viewModelExtras = MutableCreationExtras(extras).apply {
            set(ViewModelKeys.DefaultKey, key)
        }

        return ViewModelCreator.create(factory, modelClass, viewModelExtras).also { store.put(key, it) }
    }
}
