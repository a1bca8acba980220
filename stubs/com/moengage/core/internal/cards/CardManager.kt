// A stand-in for MoEngage core's CardManager (the MoEngage SDK is not served here); not the vendor's
// code. It hands core's callbacks to the cards module; no cards module is bundled here, so there is
// no card to refresh for the identified user.
package com.moengage.core.internal.cards

import android.content.Context
import com.moengage.core.internal.model.SdkInstance

object CardManager {
    fun onUserIdentified(context: Context, sdkInstance: SdkInstance) {
        sdkInstance.logger.log { "CardManager onUserIdentified() : no cards module" }
    }
}
