/*
 * Builds the data sent with SDK analytics events. makeEventMap collects identifiers, a UTC
 * timestamp and device data from PriradorSDK into a flat string map, and folds the caller's
 * eventParams, request and app info into one serialized event_params entry.
 * convertToEventParamsJson turns a PriradorResponse into an eventParams object and hands it to a
 * callback, along with any token and user id taken from the response. makeError and the string
 * extension are small helpers for error objects and name suffixes.
 */
package com.prirador.v2.android.sdk.utils

import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.ResponseTypes
import com.prirador.v2.android.sdk.main.PriradorSDK
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject

object Utility {

    fun makeError(errorCode : String, errorMessage : String) : JSONObject {
        return JSONObject().apply {
            put("errorCode", errorCode)
            put("errorMessage", errorMessage)
        }
    }

    /**
     * One formatter serves every makeEventMap call, and the literal 'Z' in the pattern holds only
     * because the zone is set to UTC here, whatever the device zone is.
     */
    private val dateFormatter = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        Locale.getDefault()
    ).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Strips "_SDK" first and then "_SSO", each at most once, so "LOGIN_SSO_SDK" becomes "LOGIN"
     * but "LOGIN_SDK_SSO" stays "LOGIN_SDK".
     */
    fun String.trimSSOAndSDKFromStringIfExists(): String = this.removeSuffix("_SDK").removeSuffix("_SSO")

    fun makeEventMap(eventName: String, eventParams: JSONObject): HashMap<String, String> {
        val eventMap = hashMapOf<String, String>()
        try {
            eventMap["event_name"] = eventName
            eventMap["platform"] = "android-headless"
            eventMap["sdk_version"] = "0.2.5"
            eventMap["inid"] = PriradorSDK.inId
            eventMap["tsid"] = PriradorSDK.tsId
            eventMap["mid"] = PriradorSDK.appId
            val eventId = PriradorSDK.getEventCounterAndIncrement()
            eventMap["event_id"] = eventId.toString()
            // eventParams is the caller's object and is changed in place, and when a merchant
            // request exists it is added under "request" as a JSON string.
            val reqParams = PriradorSDK.merchantRequest?.makeJson()
            reqParams?.let {
                eventParams.put("request", reqParams.toString())
            }
            eventMap["event_timestamp"] = dateFormatter.format(System.currentTimeMillis())
            eventMap["device_info"] = PriradorSDK.deviceInfo.toString()
            // mtid is sent only when asId has non-whitespace content, and a blank id leaves the
            // key out.
            if(PriradorSDK.asId.isNotBlank()) {
                eventMap["mtid"] = PriradorSDK.asId
            }
            val appInfo = PriradorSDK.appInfo
            // Every app info value is copied as a string and replaces any key of the same name
            // already in eventParams, so a numeric 42 arrives as "42".
            appInfo.keys().forEach { key ->
                key?.let {
                    eventParams.put(key, appInfo.optString(key, ""))
                }
            }
            eventMap["event_params"] = eventParams.toString()
        } catch (e: JSONException) {
            Logger.log(e)
        }
        return eventMap
    }

    fun convertToEventParamsJson(priradorResponse: PriradorResponse?, callback: (eventParams: JSONObject, token: String?, userId: String?) -> Unit) {
        val eventParams = JSONObject()
        var token = ""
        var userId = ""
        val response = JSONObject()
        try {
            // A null response returns early, and the callback gets the status object itself with
            // statusCode -1, not an eventParams wrapper, with null token and user id.
            if (priradorResponse == null) {
                response.put("statusCode", -1)
                response.put("responseType", "null")
                response.put("response", "{}")
                callback.invoke(response, null, null)
                return
            }
            response.put("statusCode", priradorResponse.statusCode)
            response.put("responseType", priradorResponse.responseType)
            // On 200 with a data object, token and userId come from it and no body is copied;
            // otherwise a non-blank requestId becomes the token.
            if(priradorResponse.statusCode == 200) {
                val data = priradorResponse.response?.optJSONObject("data")
                if (priradorResponse.response != null && data != null) {
                    token = data.optString("token")
                    userId = data.optString("userId")
                } else {
                    val requestId = priradorResponse.response?.optString("requestId")
                    if (requestId.isNullOrBlank().not()) {
                        token = priradorResponse.response?.optString("requestId") ?: ""
                    }
                    // For ONETAP responses the body is left out of the event.
                    if(priradorResponse.responseType != ResponseTypes.ONETAP) {
                        response.put("response", priradorResponse.response.toString())
                    }
                }
            } else {
                // For other status codes the body is attached as a JSON object, or as "{}" when
                // absent.
                if(priradorResponse.response != null) {
                    response.put("response", priradorResponse.response)
                } else {
                    response.put("response", "{}")
                }
            }
            eventParams.put("response", response.toString())
        } catch (_: JSONException) {
        }
        // After a swallowed JSON error the callback still runs with whatever was set, and token
        // and userId default to empty strings, not null.
        callback.invoke(eventParams, token, userId)
    }

}
