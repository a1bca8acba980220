/*
 * Every entry point in the companion named Toaster ends in Toast.makeText with a short duration.
 * Methods taking a resource id first resolve it to text, and all the other overloads forward to
 * showToast. Only showToastOnTop builds its own toast, because it changes gravity.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Shows short toasts from a text or a string resource.
 */
class ToastHelper {
    companion object Toaster {

        fun showToast(context: Context, message: String?) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        /**
         * context.getString throws Resources.NotFoundException for an unknown id, before any toast
         * is made.
         */
        fun showToast(context: Context, @StringRes resId: Int) = showToast(context, context.getString(resId))

        /**
         * From here to messageShort, each name forwards its arguments unchanged to a showToast
         * overload, so all these names behave the same way for the same argument type.
         */
        fun show(context: Context, message: String?) = showToast(context, message)

        fun show(context: Context, @StringRes resId: Int) = showToast(context, resId)

        fun showToastMessage(context: Context, message: String?) = showToast(context, message)

        fun showMessage(context: Context, message: String?) = showToast(context, message)

        fun showRes(context: Context, @StringRes resId: Int) = showToast(context, resId)

        fun showToastRes(context: Context, @StringRes resId: Int) = showToast(context, resId)

        fun showResToast(context: Context, @StringRes resId: Int) = showToast(context, resId)

        fun showError(context: Context, @StringRes resId: Int) = showToast(context, resId)

        fun showIconToast(context: Context, @StringRes resId: Int) = showToast(context, resId)

        fun messageShort(context: Context, @StringRes resId: Int) = showToast(context, resId)

        /** Shows the toast at the top of the screen. */
        fun showToastOnTop(context: Context, message: String?) {
            // Built here instead of through showToast, because showToast shows the toast at once
            // and leaves no chance to set gravity.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).apply {
                // Zero x and y offsets place it right at the top edge.
                setGravity(Gravity.TOP, 0, 0)
            }.show()
        }
    }
}
