package push.inbox

import sdk.InboxResult
import sdk.SdkInstance
import entities.CampaignRequest

internal class RemoteRepository(
    private val sdkInstance: SdkInstance,
    private val apiManager: ApiManager,
) : InboxRepository {

    private val responseParser = ResponseParser(sdkInstance)
    private val tag = "PushAmp_5.2.0_RemoteRepository"
    override fun fetchCampaigns(request: CampaignRequest): InboxResult {
        // run discards the log call's result; the network result is then mapped to an InboxResult,
        // so failures arrive as InboxFailure.
        return sdkInstance.logger.log {
            "$tag fetchCampaignsFromServer() : Will fetch campaigns from server."
        }.run {
            apiManager.fetchCampaigns(request)
        }.let {
            responseParser.mapResponse(it)
        }
    }
}
