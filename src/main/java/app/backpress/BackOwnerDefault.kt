/*
 * Yields null as the owner default, letting resolveOwner fall back to the view and then the
 * context.
 */
package app.backpress

import androidx.activity.OnBackPressedDispatcherOwner

internal object BackOwnerDefault : () -> OnBackPressedDispatcherOwner? {
    override fun invoke(): OnBackPressedDispatcherOwner? = null
}
