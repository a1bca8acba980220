/*
 * Request model built from an existing BaseRequest. It adds in-app campaigns, a screen name,
 * contexts and the device type, and campaigns and contexts default to empty.
 */
package com.moengage.inapp.internal.model.network

import com.moengage.core.internal.model.DeviceType
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.inapp.internal.model.meta.InAppCampaign

internal class CampaignsRequest(
    baseRequest: BaseRequest,
    val campaigns: List<InAppCampaign> = emptyList(),
    val screenName: String,
    val contexts: Set<String> = setOf(),
    val deviceType: DeviceType,
) : BaseRequest(baseRequest)
