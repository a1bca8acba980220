// A stand-in for MoEngage core's EventUtils (the MoEngage SDK is not served here); not the vendor's
// code. A data point is the event's name ("e") with its attributes ("a").
package com.moengage.core.internal.data.events

import org.json.JSONObject

object EventUtils {
    fun getDataPointJson(name: String, attributes: JSONObject): JSONObject =
        JSONObject().put("e", name).put("a", attributes)
}
