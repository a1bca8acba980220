package push.inbox

import com.moengage.pushamp.internal.model.CampaignRequest
import android.os.Build
import org.json.JSONObject

/**
 * Responsible for building the payload from the request
 * @see CampaignRequest Which holds raw information about the request.
 */
internal class PayloadBuilder {
    fun buildPayload(request: CampaignRequest): JSONObject {
        // Adds on_app_open, the device model and last_updated (as text) to the request's query
        // params, then nests them under "query_params".
        val queryParams =
            request.queryParams.putBoolean("on_app_open", request.isAppOpen)
                .putString("model", Build.MODEL)
                .putString("last_updated", request.lastUpdatedTime.toString())
        return JSONObject().put("query_params", queryParams.json)
    }
}
