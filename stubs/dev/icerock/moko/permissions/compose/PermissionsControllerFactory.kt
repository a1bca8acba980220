// A stand-in for moko permissions-compose's PermissionsControllerFactory (permissions-compose is not
// served here; the permissions core is); not the vendor's code.
package dev.icerock.moko.permissions.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import dev.icerock.moko.permissions.PermissionsController

fun interface PermissionsControllerFactory {
    fun createPermissionsController(): PermissionsController
}

@Composable
fun rememberPermissionsControllerFactory(): PermissionsControllerFactory {
    val context = LocalContext.current.applicationContext
    return remember(context) {
        PermissionsControllerFactory { PermissionsController(context) }
    }
}
