/*
 * Keeps one i_2 per composition with rememberSaveable, keyed on the navigators passed in, and uses
 * a Saver to store it in a Bundle so it survives recreation. First creation and restore both go
 * through configureNavController. A restored object therefore gets the same d_2, e_2 and g_2
 * entries before d0 receives the saved Bundle.
 */
package navigation

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.n_2
import b0.i_2
import navigation.d_2
import navigation.e_2
import navigation.g_2

@Composable
fun rememberNavController(
    vararg navigators: n_2<*>
): i_2 {
    val context = LocalContext.current
    // Because the navigators are the inputs to rememberSaveable, passing a different set discards
    // the remembered i_2 and builds a new one.
    val navController = rememberSaveable(*navigators, saver = navControllerSaver(context)) {
        createNavController(context)
    }

    navController.apply {
        F().apply {
            // This runs on every recomposition, not only when the i_2 is first created.
            navigators.forEach { b(it) }
        }
    }

    return navController
}

private fun navControllerSaver(
    context: Context
) = Saver<i_2, Bundle>(
    save = { it.f0() },
    restore = { createNavController(context).apply { d0(it) } }
)

fun createNavController(context: Context): i_2 {
    return configureNavController(context)
}

private fun configureNavController(context: Context): i_2 {
    val navController = i_2(context)
    navController.F().apply {
        b(
            d_2(this)
        )
        b(
            e_2()
        )
        b(
            g_2()
        )
    }
    return navController
}
