// A stand-in for the MoEngage SDK's MoEPushHelper (the MoEngage SDK is not served here); not the vendor's
// code. A payload is one of MoEngage's pushes when it names MoEngage as its sender ("push_from"); no
// payload is told apart as a silent push here.
package com.moengage.pushbase

class MoEPushHelper private constructor() {

    fun isFromMoEngagePlatform(payload: Map<String, String>): Boolean = payload["push_from"] == "moengage"

    fun isSilentPush(payload: Map<String, String>): Boolean = false

    companion object {
        private val instance = MoEPushHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
