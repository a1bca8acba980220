package app.lifecycle

import androidx.lifecycle.ViewModel

/** Builds a view model through its no-argument constructor. */
object ViewModelCreator {
    fun <T : ViewModel> createViewModel(modelClass: Class<T>): T =
        modelClass.getDeclaredConstructor().newInstance()
}
