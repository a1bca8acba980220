// A stand-in for MoEngage core's SdkInstanceManager (the MoEngage SDK is not served here); not the
// vendor's code. The initialised instances, by app id.
package com.moengage.core.internal

import com.moengage.core.internal.model.SdkInstance

object SdkInstanceManager {
    private val instances = LinkedHashMap<String, SdkInstance>()

    @Synchronized
    fun addInstance(sdkInstance: SdkInstance) {
        instances[sdkInstance.appId] = sdkInstance
    }

    @Synchronized
    fun getAllInstances(): Map<String, SdkInstance> = LinkedHashMap(instances)
}
