// A stand-in for the MoEngage SDK's MoEPushHelper (the MoEngage SDK is not served here); not the vendor's
// code. No MoEngage platform sends pushes here, so no payload is taken as one of its pushes.
package com.moengage.pushbase

class MoEPushHelper private constructor() {

    fun isFromMoEngagePlatform(payload: Map<String, String>): Boolean = false

    fun isSilentPush(payload: Map<String, String>): Boolean = false

    companion object {
        private val instance = MoEPushHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
