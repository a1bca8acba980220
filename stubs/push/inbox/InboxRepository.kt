// A stand-in for MoEngage push-amp's campaign repository contract (the MoEngage SDK is not served
// here); not the vendor's code.
package push.inbox

import com.moengage.pushamp.internal.model.CampaignRequest
import com.moengage.pushamp.internal.model.InboxResult

internal interface InboxRepository {
    fun fetchCampaigns(request: CampaignRequest): InboxResult
}
