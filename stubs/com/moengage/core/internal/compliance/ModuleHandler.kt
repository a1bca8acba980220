// A stand-in for MoEngage core's ModuleHandler (the MoEngage SDK is not served here); not the
// vendor's code. What each optional module's handler reports about itself.
package com.moengage.core.internal.compliance

import com.moengage.core.internal.model.IntegratedModule

interface ModuleHandler {
    fun getModuleInfo(): List<IntegratedModule>
}
