/*
 * Converts the inbox fetch result into an InboxResult. A success body becomes a ParsedResponse
 * holding one string map per message, and any failure becomes an InboxFailure with no detail.
 * Parsing is lenient: a blank body, a body without messagesInfo, or one that is not valid JSON
 * gives an empty list. A single message that fails to parse is logged and skipped, so the other
 * messages still load.
 */
package push.inbox

import com.moengage.pushamp.internal.model.InboxFailure
import com.moengage.pushamp.internal.model.InboxResult
import com.moengage.pushamp.internal.model.InboxSuccess
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.rest.ApiFailure
import com.moengage.core.internal.rest.ApiSuccess
import com.moengage.core.internal.rest.NetworkResult
import com.moengage.pushamp.internal.model.ParsedResponse
import org.json.JSONObject

internal class ResponseParser(private val sdkInstance: SdkInstance) {

    private val tag = "PushAmp_5.2.0_ResponseParser"

    /**
     * Only the message's data object is kept. The two marker keys are added after copying, so they
     * overwrite any data keys of the same name. A message without data gives an empty map, and
     * that empty map is still added to the campaign list.
     */
    private fun parseMessage(jsonObject: JSONObject, onAppOpen: Boolean): Map<String, String> {
        if (jsonObject.has("data")) {
            val extras = jsonObject.getJSONObject("data").parseExtras()
            extras["moe_push_source"] = "remote_inbox"
            extras["from_appOpen"] = onAppOpen.toString()
            return extras
        } else {
            return emptyMap()
        }
    }

    private fun JSONObject.parseExtras(): MutableMap<String, String> {
        return HashMap<String, String>(this.length()).apply {
            val names = this@parseExtras.keys()
            while (names.hasNext()) {
                val name = names.next()
                val value = getString(name)
                put(name, value)
            }
        }
    }

    fun mapResponse(response: NetworkResult): InboxResult {
        return when (response) {
            is ApiSuccess -> InboxSuccess(parseResponseBody(response.responseBody))
            is ApiFailure -> InboxFailure()
        }
    }

    fun parseResponseBody(responseBody: String): ParsedResponse {
        return try {
            if (responseBody.isBlank()) {
                return ParsedResponse(emptyList())
            }

            val rootResponse = JSONObject(responseBody)
            // on_app_open is read once from the root and copied into every message's from_appOpen.
            // It defaults to false when absent, so a body like {"messagesInfo":[...]} marks every
            // message "false".
            val onAppOpen = rootResponse.optBoolean("on_app_open", false)
            if (!rootResponse.has("messagesInfo")) {
                return ParsedResponse(emptyList())
            }

            val messagesInfo = rootResponse.getJSONArray("messagesInfo")
            val campaigns = ArrayList<Map<String, String>>(messagesInfo.length())

            for (index in 0 until messagesInfo.length()) {
                // The try around each item keeps one bad entry, such as a non-object item or a
                // non-object data field, from dropping the rest.
                try {
                    campaigns.add(parseMessage(messagesInfo.getJSONObject(index), onAppOpen))
                } catch (ex: Exception) {
                    sdkInstance.logger.log(1, ex) { "$tag parseSyncResponse() : " }
                }
            }
            ParsedResponse(campaigns)
        } catch (ex: Exception) {
            // This also catches a body that is not valid JSON or a messagesInfo that is not an
            // array, returning no campaigns instead of failing.
            sdkInstance.logger.log(1, ex) { "$tag processSuccessResponse() : " }
            ParsedResponse(emptyList())
        }
    }
}
