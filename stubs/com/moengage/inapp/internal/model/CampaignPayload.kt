// A stand-in for MoEngage in-app's CampaignPayload (the MoEngage SDK is not served here); not the
// vendor's code. A fetched campaign, by its id.
package com.moengage.inapp.internal.model

open class CampaignPayload(val campaignId: String)
