/*
 * Maps the Android ID tracking flag and the SDK status to and from JSON under fixed keys; the
 * readers fall back to a default when the key is missing.
 */
package core.util

import logger.Logger
import model.SdkStatus
import org.json.JSONObject

internal fun  readAndroidIdTrackingEnabled(json: JSONObject): Boolean {
    // A missing or non-boolean value reads as false.
    return json.optBoolean("isAndroidIdTrackingEnabled", false)
}

internal fun androidIdTrackingToJson(enabled: Boolean): JSONObject {
    return JsonBuilder()
        .putBoolean("isAndroidIdTrackingEnabled", enabled)
        .json
}

internal fun parseSdkStatus(json: JSONObject): SdkStatus {
    return try {
        // A missing key, and any exception caught below, both yield an enabled SDK.
        SdkStatus(
            isSdkEnabled = json.optBoolean("isSdkEnabled", true)
        )
    } catch (ex: Exception) {
        Logger.log(1, ex) { "Core_Mapper fromJson() : " }
        SdkStatus(isSdkEnabled = true)
    }
}

internal fun sdkStatusToJson(status: SdkStatus): JSONObject {
    val json = JSONObject()
    try {
        // Uses the same key that parseSdkStatus reads, so the two round-trip.
        json.put("isSdkEnabled", status.isSdkEnabled)
    } catch (ex: Exception) {
        Logger.log(1, ex) { "Core_Mapper featureStatusToJson() : " }
    }
    return json
}
