// A stand-in for MoEngage in-app's InAppCampaign (the MoEngage SDK is not served here); not the
// vendor's code. A campaign as stored on the device, by its id.
package com.moengage.inapp.internal.model.meta

class InAppCampaign(val campaignId: String)
