/*
 * Implements InboxRepository as a fixed chain: log, fetch through ApiManager, then map the
 * NetworkResult into an InboxResult with ResponseParser.
 */
package push.inbox

import com.moengage.pushamp.internal.model.InboxResult
import com.moengage.core.internal.model.SdkInstance
import com.moengage.pushamp.internal.model.CampaignRequest

internal class RemoteRepository(
    private val sdkInstance: SdkInstance,
    private val apiManager: ApiManager,
) : InboxRepository {

    private val responseParser = ResponseParser(sdkInstance)
    private val tag = "PushAmp_5.2.0_RemoteRepository"
    override fun fetchCampaigns(request: CampaignRequest): InboxResult {
        // run ignores the value returned by log, so the log only sets the order: the message is
        // written before the request starts.
        return sdkInstance.logger.log {
            "$tag fetchCampaignsFromServer() : Will fetch campaigns from server."
        }.run {
            apiManager.fetchCampaigns(request)
        }.let {
            responseParser.mapResponse(it)
        }
    }
}
