package com.fendavo.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.lifecycle.NavigatorDisposable

/**
 * Results that screens hand back through a navigator, kept per key until cleared. Readers get a
 * State, so they recompose when a result for their key arrives.
 */
class VoyagerResultExtension(private val navigator: Navigator) : NavigatorDisposable {
    private val results = mutableStateMapOf<String, Any>()

    override fun onDispose(navigator: Navigator) {
        results.clear()
    }

    fun setResult(key: String, result: Any) {
        results[key] = result
    }

    // Stores the result under screenKey, then leaves the current screen
    fun popWithResult(result: Any, screenKey: String) {
        results[screenKey] = result
        navigator.pop()
    }

    fun clearResults() {
        results.clear()
    }

    fun clearKey(key: String) {
        results.remove(key)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun <T> getResult(screenKey: String): State<T?> =
        remember(screenKey) { derivedStateOf { results[screenKey] as T? } }
}
