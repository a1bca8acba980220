/*
 * Writes debug messages to logcat under one fixed tag.
 */
package com.prirador.autoread.utils

import android.util.Log

internal object Logger {
  private const val TAG = "PriradorAutoRead"

  fun log(message: String) {
    Log.d(TAG, message)
  }
}
