// A stand-in for MoEngage core's BaseRequest (the MoEngage SDK is not served here); not the vendor's
// code. What every request to the MoEngage server carries: the app id.
package com.moengage.core.internal.model.network

open class BaseRequest(val appId: String) {
    constructor(request: BaseRequest) : this(request.appId)
}
