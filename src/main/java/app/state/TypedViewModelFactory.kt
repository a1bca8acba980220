package app.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * Gives ViewModelProvider the instance from creator when the requested class is assignable from
 * kClass.
 */
class TypedViewModelFactory(private val kClass:KClass<*>,private val creator:()->ViewModel):ViewModelProvider.NewInstanceFactory() {
    override fun <T:ViewModel> create(modelClass:Class<T>):T {
        // For example, requesting ViewModel itself passes, while an unrelated class throws below.
        if(modelClass.isAssignableFrom(kClass.java)){
            // creator must really return a kClass instance, or the unchecked cast fails later at
            // the caller.
            @Suppress("UNCHECKED_CAST")
            return creator() as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
