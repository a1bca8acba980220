/*
 * Runs whatever lambda the State holds when back is pressed, so replacing it needs no
 * re-registration.
 */
package app.backpress

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State

class BackHandlerCallback(
    enabled: Boolean,
    private val onBack: State<() -> Unit>
) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        onBack.value()
    }
}
