package app.backpress

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner

/**
 * Registers a [OnBackPressedCallback][androidx.activity.OnBackPressedCallback] within a
 * [OnBackPressedDispatcher][androidx.activity.OnBackPressedDispatcher]. The provided [onBack]
 * lambda will be called during [OnBackPressedCallback.handleOnBackPressed] when [enabled] is
 * `true`.
 *
 * The dispatcher is taken from the owner returned by [BackOwnerLocal.resolveOwner].
 *
 * @param enabled Whether the [OnBackPressedCallback][androidx.activity.OnBackPressedCallback] should
 * be enabled by default (the default value is true).
 * @param onBack Callback to be invoked on back press, only if [enabled] is `true`.
 */
@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    // Safely update the current `onBack` lambda when a new one is provided
    val onBackState = rememberUpdatedState(onBack)

    // The callback is created once and always calls the latest `onBack`
    val backCallback =
        remember {
            BackHandlerCallback(enabled, onBackState)
        }
    // Safely update the current `enabled` value when recomposition happens
    SideEffect {
        // Runs after every successful recomposition; while false the callback stays registered but
        // the dispatcher passes over it to other callbacks.
        backCallback.isEnabled = enabled
    }

    // Throws when no owner is found through the local, the view tree or the context chain, so this
    // composable needs an activity-backed host.
    val backOwner: OnBackPressedDispatcherOwner =
        BackOwnerLocal.resolveOwner()
            ?: error("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
    val backDispatcher = backOwner.onBackPressedDispatcher

    val lifecycleOwner = LocalLifecycleOwner.current

    // Register the backCallback and remove it after when the composable is disposed
    DisposableEffect(lifecycleOwner, backDispatcher) {
        // Bound to the lifecycle, so the dispatcher only routes presses here while it is started
        // and drops the callback when it is destroyed.
        backDispatcher.addCallback(lifecycleOwner, backCallback)
        onDispose {
            // Needed because the effect restarts when the lifecycle owner or dispatcher changes;
            // without it the old dispatcher would keep this callback.
            backCallback.remove()
        }
    }
}
