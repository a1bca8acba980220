/*
 * Data holder for a limit, campaign payloads and per-campaign error records.
 */
package com.moengage.inapp.internal.model

internal data class CampaignsPayload(
    val limit: Int,
    val campaigns: List<CampaignPayload>,
    val errorCampaigns: List<CampaignErrorMeta>
)
