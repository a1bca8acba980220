package com.prirador.authfusion

import org.json.JSONObject

/**
 * Implementations may throw from startAuth, so callers must handle exceptions.
 */
interface AuthFusionSdk {
  /**
   * Logs out of the underlying SDK.
   */
  fun logout()

  /**
   * Initiates the authentication flow for this reference social SDK.
   */
  @Throws(Exception::class)
  fun startAuth(webRequest: JSONObject, callback: (JSONObject) -> Unit)
}
