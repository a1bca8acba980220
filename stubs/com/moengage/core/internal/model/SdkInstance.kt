// A stand-in for MoEngage core's SdkInstance (the MoEngage SDK is not served here); not the vendor's
// code. One per initialised app id: its logger and its task handler.
package com.moengage.core.internal.model

import com.moengage.core.internal.executor.TaskHandler
import com.moengage.core.internal.logger.Logger

class SdkInstance(val appId: String) {
    val logger = Logger("MoEngage_$appId")
    val taskHandler = TaskHandler(logger)
}
