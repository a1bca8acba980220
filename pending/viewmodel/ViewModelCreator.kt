package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

object ViewModelCreator {
    // Falls back to the older create overloads when the factory does not implement the newer ones.
    @JvmStatic
    fun <T : ViewModel> create(
        factory: ViewModelProvider.Factory,
        modelClass: KClass<T>,
        extras: CreationExtras
    ): T {
        return try {
            // Tried in order: KClass with extras, then Class with extras, then Class alone, which
            // drops the extras.
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(modelClass.java, extras)
            } catch (e: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }
    }
}
