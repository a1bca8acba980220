package com.fendavo.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.lifecycle.NavigatorDisposable

/**
 * Results that screens of one navigator leave for each other, kept by key until cleared. Reading a
 * result in composition recomposes when it is set.
 */
class VoyagerResultExtension(private val navigator: Navigator) : NavigatorDisposable {

    private val results = mutableStateMapOf<String, Any?>()

    fun setResult(screenKey: String, result: Any?) {
        results[screenKey] = result
    }

    /**
     * Leaves the result and returns to the previous screen.
     */
    fun popWithResult(result: Any?, screenKey: String) {
        results[screenKey] = result
        navigator.pop()
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun <T> getResult(screenKey: String): State<T?> =
        remember(screenKey) { derivedStateOf { results[screenKey] as T? } }

    fun clearKey(screenKey: String) {
        results.remove(screenKey)
    }

    fun clearResults() {
        results.clear()
    }

    override fun onDispose(navigator: Navigator) {
        results.clear()
    }
}
