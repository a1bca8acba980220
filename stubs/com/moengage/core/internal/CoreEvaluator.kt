// A stand-in for MoEngage core's CoreEvaluator (the MoEngage SDK is not served here); not the
// vendor's code. An event is interactive unless its attributes mark it NON_INTERACTIVE.
package com.moengage.core.internal

import org.json.JSONObject

class CoreEvaluator {
    fun isInteractiveEvent(dataPoint: String): Boolean =
        JSONObject(dataPoint).optJSONObject("a")?.optBoolean("NON_INTERACTIVE", false) != true
}
