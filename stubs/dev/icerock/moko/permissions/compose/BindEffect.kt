// A stand-in for moko permissions-compose's BindEffect (permissions-compose is not served here; the
// permissions core is); not the vendor's code. It binds the controller to the activity that hosts the
// composition.
package dev.icerock.moko.permissions.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import dev.icerock.moko.permissions.PermissionsController

@Composable
fun BindEffect(permissionsController: PermissionsController) {
    val context = LocalContext.current
    LaunchedEffect(permissionsController, context) {
        var c: Context? = context
        while (c !is ComponentActivity && c is ContextWrapper) c = c.baseContext
        (c as? ComponentActivity)?.let { permissionsController.bind(it) }
    }
}
