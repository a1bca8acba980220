/*
 * Gates composable content behind a list of runtime permissions and composes that content only
 * once every listed permission reports Granted. Two paths update the same remembered state. A
 * lifecycle observer re-reads the permission states on each resume, and a LaunchedEffect keyed on
 * requestTrigger requests each permission in list order. A permanent denial opens app settings and
 * sets settingsOpened, so a later resume with permissions still missing calls onPermissionDenied
 * rather than opening settings again. An ordinary denial shows an explanation dialog: its confirm
 * button increments requestTrigger to rerun the request loop, and its cancel button reports the
 * denial to the caller.
 */
package com.fendavo.util.ui

import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.coroutineScope
import com.obvovo.resolver.theme.LocalPermissionController
import dev.icerock.moko.permissions.DeniedAlwaysException
import dev.icerock.moko.permissions.DeniedException
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.PermissionState
import dev.icerock.moko.permissions.PermissionsController
import io.github.aakira.napier.Napier
import kotlinx.coroutines.launch

/**
 * Log tag shared by every Napier call in this composable.
 */
private const val TAG = "Tarvane-Permissions"

@Composable
fun PermissionsHandler(
    permissions: List<Permission>,
    onPermissionDenied: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Read from the composition local, so a PermissionsController must be provided above this
    // composable.
    val controller: PermissionsController = LocalPermissionController.current
    var allPermissionsGranted by remember { mutableStateOf(false) }
    var dialogMessage by remember { mutableStateOf("") }
    var permanentlyDenied by remember { mutableStateOf(false) }
    // Serves only as the LaunchedEffect key, so each increment cancels and restarts the request
    // loop.
    var requestTrigger by remember { mutableStateOf(0) }
    var showPermissionExplanation by remember { mutableStateOf(false) }
    // Nothing in this composable sets it back to false once it is true, so settings are opened
    // from the resume path at most once per composition.
    var settingsOpened by remember { mutableStateOf(false) }
    val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)

    // Keying on the lifecycle owner removes the old observer and registers a new one whenever the
    // owner changes.
    DisposableEffect(lifecycleOwner) {
        val observer =
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    Napier.d("ON_RESUME triggered :: 24 | showPermissionExplanation = $showPermissionExplanation | requestTrigger = $requestTrigger | settingsOpened = $settingsOpened", tag = TAG)
                    lifecycleOwner.lifecycle.coroutineScope.launch {
                        // For example, if one permission is Granted and another is DeniedAlways,
                        // the next two lines give allPermissionsGranted false and
                        // permanentlyDenied true.
                        val states = permissions.associateWith { controller.getPermissionState(it) }
                        Napier.d("Permission states checked :: 30 | states = $states", tag = TAG)
                        allPermissionsGranted = states.values.all { it == PermissionState.Granted }
                        permanentlyDenied = states.values.any { it == PermissionState.DeniedAlways }
                        // The order of these branches matters. A first permanent denial opens
                        // settings. After that, any resume with a permission still missing calls
                        // onPermissionDenied. Otherwise a recoverable denial shows the dialog
                        // unless it is already showing.
                        if (permanentlyDenied && !settingsOpened) {
                            Napier.d("At least one permission permanently denied, opening settings :: 36", tag = TAG)
                            settingsOpened = true
                            showPermissionExplanation = false
                            controller.openAppSettings()
                        } else if (!allPermissionsGranted && settingsOpened) {
                            Napier.d("Returning from settings, permissions still denied, calling onPermissionDenied() :: 40", tag = TAG)
                            // This runs on every qualifying resume, so the callback can fire more
                            // than once.
                            onPermissionDenied()
                        } else if (!allPermissionsGranted && !permanentlyDenied && !showPermissionExplanation) {
                            Napier.d("Some permissions denied but not permanently :: 44 | Showing explanation dialog", tag = TAG)
                            showPermissionExplanation = true
                        }
                    }
                }
            }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    LaunchedEffect(requestTrigger) {
        // The confirm button clears this flag before it increments the trigger, so its rerun
        // proceeds. Only a run started while the dialog is visible is skipped.
        if (showPermissionExplanation) return@LaunchedEffect

        Napier.d("LaunchedEffect started, checking permissions :: 53 | requestTrigger = $requestTrigger | permanentlyDenied = $permanentlyDenied", tag = TAG)
        // These are reset so that results from an earlier run do not carry over into this one.
        allPermissionsGranted = false
        dialogMessage = ""
        permanentlyDenied = false
        permissions.forEach { permission ->
            Napier.d("Processing permission: $permission :: 58", tag = TAG)
            try {
                // The nested try handles DeniedAlwaysException here, before the outer
                // DeniedException handler can catch it.
                try {
                    Napier.d("Attempting to request permission: $permission :: 60", tag = TAG)
                    controller.providePermission(permission)
                    Napier.d("Permission granted: $permission :: 62", tag = TAG)
                } catch (e: DeniedAlwaysException) {
                    permanentlyDenied = true
                    Napier.d("Permission permanently denied: $permission :: 64", tag = TAG)
                    settingsOpened = true
                    showPermissionExplanation = false
                    controller.openAppSettings()
                    // Returning ends the whole effect, so the remaining permissions are not
                    // requested and the final check below is skipped.
                    return@LaunchedEffect
                }
            } catch (e: DeniedException) {
                Napier.d("Permission denied: $permission :: 68", tag = TAG)
                // An ordinary denial does not stop the loop, so later permissions in the list are
                // still requested.
                showPermissionExplanation = true
            } catch (e: Exception) {
                Napier.e("Unexpected error while requesting permission: $permission", e, tag = TAG)
            }
        }
        // This re-queries every state rather than trusting the loop. For example, with two
        // permissions where one is denied, the result is false.
        allPermissionsGranted = !permanentlyDenied && permissions.all { controller.getPermissionState(it) == PermissionState.Granted }
        Napier.d("Final permission check :: 72 | allPermissionsGranted = $allPermissionsGranted", tag = TAG)
    }

    if (allPermissionsGranted) {
        Napier.d("Rendering content as all permissions granted :: 78", tag = TAG)
        // Until this branch runs, the composable shows nothing except possibly the dialog.
        content()
    } else {
        if (showPermissionExplanation) {
            Napier.d("Showing initial permission explanation dialog :: 82 | showPermissionExplanation = $showPermissionExplanation", tag = TAG)
            // The empty onDismissRequest means tapping outside the dialog or pressing back does
            // not close it, so only the two buttons can act.
            AlertDialog(
                onDismissRequest = { /* Dismiss not allowed */ },
                confirmButton = {
                    Button(
                        onClick = {
                            Napier.d("User agreed to request permissions :: 89 | permanentlyDenied = $permanentlyDenied", tag = TAG)
                            showPermissionExplanation = false
                            if (permanentlyDenied) {
                                Napier.d("Opening app settings since permission was permanently denied :: 93", tag = TAG)
                                // Setting this flag makes the next resume with permissions still
                                // missing call onPermissionDenied instead of opening settings
                                // again.
                                settingsOpened = true
                                controller.openAppSettings()
                            } else {
                                // Incrementing the key restarts the LaunchedEffect, which requests
                                // every permission again.
                                requestTrigger++
                            }
                        },
                    ) {
                        Text(Str.UiPermissionExplanationGotIt.localized())
                    }
                },
                dismissButton = {
                    Button(
                        onClick = {
                            Napier.d("User denied permissions in explanation dialog :: 101 | Calling onPermissionDenied()", tag = TAG)
                            onPermissionDenied()
                        },
                    ) {
                        Text(Str.ButtonCancel.localized())
                    }
                },
                title = {
                    Text(Str.UiPermissionExplanationTitle.localized())
                },
                text = {
                    Text(Str.UiPermissionExplanationMessage.localized())
                },
            )
        }
    }
}
