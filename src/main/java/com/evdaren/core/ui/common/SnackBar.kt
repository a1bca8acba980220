package com.evdaren.core.ui.common

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.obvovo.resolver.theme.LocalScaffoldState as localScaffoldState
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun showSnackBar(message: String,duration: SnackbarDuration = SnackbarDuration.Short) {
    val scaffoldState = localScaffoldState.current
    // showSnackbar suspends until the snackbar is dismissed, so it runs in a coroutine. This
    // effect is cancelled when the call leaves composition and runs again only when the keys change.
    LaunchedEffect(message, duration) {
        scaffoldState.snackbarHostState.showSnackbar(message, duration = duration)
    }
}

/**
 * This overload takes the scope and state from the caller, so it works from callbacks outside
 * composition.
 */
fun showSnackBar(message: String,duration: SnackbarDuration = SnackbarDuration.Short,scaffoldState: ScaffoldState,actionLabel: String? = null,scope: CoroutineScope) {
    scope.launch {
        scaffoldState.snackbarHostState.showSnackbar(message, actionLabel,duration)
    }
}

@Composable
fun showSnackBar(message: StringResource, duration: SnackbarDuration = SnackbarDuration.Short) {
    return showSnackBar(stringResource(message),duration)
}
