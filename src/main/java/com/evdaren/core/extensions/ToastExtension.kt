/*
 * Shows short or long toasts from a Fragment or Context, given text or a string resource. Fragment
 * variants forward to their host activity and do nothing when detached. Context variants post the
 * toast to the main thread's executor, so they can be called from any thread.
 */
package com.evdaren.core.extensions

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.toastS(message: String?) {
    // Checking activity first keeps requireActivity from throwing when the fragment is not
    // attached.
    if (activity != null) {
        requireActivity().toastS(message)
    }
}

fun Fragment.toastL(message: String?) {
    if (activity != null) {
        requireActivity().toastL(message)
    }
}

fun Fragment.toastS(@StringRes stringResId: Int?) =
    stringResId?.let {
        if (activity != null) {
            requireActivity().toastS(it)
        }
    }

fun Fragment.toastL(@StringRes stringResId: Int?) =
    stringResId?.let {
        if (activity != null) {
            requireActivity().toastL(it)
        }
    }

fun Context.toastS(message: String?) {
    ContextCompat.getMainExecutor(this).execute {
        // Null or empty text shows no toast; this check runs on the main thread after posting.
        if (!message.isNullOrEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }
}

fun Context.toastL(message: String?) {
    ContextCompat.getMainExecutor(this).execute {
        if (!message.isNullOrEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
    }
}

fun Context.toastL(@StringRes stringResId: Int) {
    ContextCompat.getMainExecutor(this).execute {
        Toast.makeText(this, stringResId, Toast.LENGTH_LONG).show()
    }
}

fun Context.toastS(@StringRes stringResId: Int) {
    ContextCompat.getMainExecutor(this).execute {
        Toast.makeText(this, stringResId, Toast.LENGTH_SHORT).show()
    }
}
