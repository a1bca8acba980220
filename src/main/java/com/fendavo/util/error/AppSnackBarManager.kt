/*
 * Holds one shared SnackbarHostState, so any coroutine can post a message to whichever snackbar
 * host observes this state.
 */
package com.fendavo.util.error

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

object AppSnackBarManager {
  val snackbarHostState: SnackbarHostState = SnackbarHostState()

  /**
   * Suspends until the snackbar is dismissed or its duration runs out.
   */
  suspend fun showSnackbar(message: String, duration: SnackbarDuration) {
    snackbarHostState.showSnackbar(message = message, duration = duration)
  }
}
