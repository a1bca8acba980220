// A stand-in for the MoEngage SDK's MoECoreHelper (the MoEngage SDK is not served here); not the
// vendor's code. No user is signed in to MoEngage here, so logging out has nothing to clear.
package com.moengage.core

import android.content.Context

object MoECoreHelper {
    @JvmStatic
    fun logoutUser(context: Context) {
    }
}
