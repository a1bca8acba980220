package com.prirador.authfusion

import android.util.Log
import org.json.JSONObject

/**
 * Base class for classes that send and receive events.
 */
abstract class AuthFusionManager {

  var onEventReceivedCallback: ((stringName: String, jsonData: JSONObject) -> Unit)? = null

  var isDebugLogging: Boolean = false

  /**
   * Dispatches an event through [onEventReceivedCallback].
   *
   * Nothing is dispatched while [onEventReceivedCallback] is null.
   */
  fun pushEvent(eventName: String, eventParams: JSONObject = JSONObject()) {
    onEventReceivedCallback?.invoke(eventName, eventParams)
  }

  /**
   * Logs the given text
   */
  fun log(callback: () -> String) {
    // The message lambda runs only when debug logging is on, so building the text costs nothing
    // otherwise.
    if (isDebugLogging) {
      Log.d("PriradorFusion", callback.invoke())
    }
  }

  /**
   * Logs a throwable
   */
  fun logException(callback: () -> Pair<String?, Throwable?>) {
    if (isDebugLogging) {
      val response = callback.invoke()
      // A null message falls back to a fixed label, and a null throwable logs the message alone.
      val message = response.first ?: "Auth Fusion Debug Log"
      val throwable = response.second
      if (throwable != null) {
        Log.d("PriradorFusion", message, throwable)
      } else {
        Log.d("PriradorFusion", message)
      }
    }
  }
}
