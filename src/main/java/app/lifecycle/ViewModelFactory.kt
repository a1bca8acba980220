package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Factory for Creating [ViewModel] instances from their class
 */
object ViewModelFactory : ViewModelProvider.Factory {
    /**
     * Builds each requested view model by passing its Java class to ViewModelCreator. The creation
     * extras are not passed on.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return ViewModelCreator.createViewModel(modelClass.java)
    }
}
