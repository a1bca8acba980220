/*
 * Sends events to the event API without waiting: each sendEvent launches on PriradorServiceImpl's
 * supervisor scope and returns at once. Any ApiResponse, error or success, is dropped.
 */
package com.prirador.v2.android.sdk.repository

import com.prirador.v2.android.sdk.main.PriradorServiceImpl
import com.prirador.v2.android.sdk.network.api.EventApiManager
import com.prirador.v2.android.sdk.utils.Utility
import com.prirador.v2.android.sdk.utils.parseResponse
import kotlinx.coroutines.launch
import okhttp3.internal.toImmutableMap
import org.json.JSONObject

object EventApiRepository : BaseRepository() {

    /**
     * A single manager is shared by every call because the repository is an object.
     */
    private val eventApiManager = EventApiManager()

    fun sendEvent(
        eventName: String,
        eventParams: JSONObject,
        requestId: String? = null,
        musId: String? = null
    ) {
        PriradorServiceImpl.priradorSupervisorScope.launch {
            safeApiCall {
                val params = Utility.makeEventMap(eventName, eventParams)
                // An explicit requestId takes precedence. Otherwise a non-blank "token" inside
                // eventParams is copied over, so with requestId "" and token "abc", token=abc is
                // sent.
                if (!requestId.isNullOrBlank()) {
                    params["token"] = requestId
                } else {
                    val rId = eventParams.optString("token")
                    if (rId.isNotBlank()) {
                        params["token"] = eventParams.optString("token")
                    }
                }
                if (!musId.isNullOrBlank()) {
                    params["musid"] = musId
                }
                eventApiManager.eventApi.pushEvent(queryMap = params.toImmutableMap()).parseResponse()
            }
        }
    }

    /**
     * Sends the map exactly as given, with no token or musid handling.
     */
    fun sendEvent(queryMap: Map<String, String>) {
        PriradorServiceImpl.priradorSupervisorScope.launch {
            safeApiCall {
                eventApiManager.eventApi.pushEvent(queryMap = queryMap).parseResponse()
            }
        }
    }

}
