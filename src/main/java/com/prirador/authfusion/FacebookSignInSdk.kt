/*
 * Extends the sign-in contract with result-callback registration and a hook for forwarded activity
 * results.
 */
package com.prirador.authfusion

import android.content.Intent
import org.json.JSONObject

interface FacebookSignInSdk : AuthFusionSdk {
  fun registerCallback(callback: (JSONObject) -> Unit)

  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
