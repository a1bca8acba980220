// A stand-in for MoEngage core's ResponseHandler (the MoEngage SDK is not served here); not the
// vendor's code. Logs a failed request's code and message, and hands the result on.
package com.moengage.core.internal.rest

import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance

class ResponseHandler(private val networkResult: NetworkResult, private val sdkInstance: SdkInstance) {
    fun process(): NetworkResult {
        if (networkResult is ApiFailure) {
            sdkInstance.logger.log(Logger.ERROR) {
                "ResponseHandler process() : ${networkResult.errorCode} ${networkResult.errorMessage}"
            }
        }
        return networkResult
    }
}
