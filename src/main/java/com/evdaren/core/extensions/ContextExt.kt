/*
 * Unwraps ContextWrapper layers until it finds a ComponentActivity, returning null if none.
 */
package com.evdaren.core.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity

fun Context.findActivity(): Activity? = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
