/*
 * Singleton UI error for cancellation; `out` variance makes the Nothing type fit any target.
 */
package com.evdaren.core.network.response

object CancelUiApiError: CompleteUiApiError<Nothing>()
