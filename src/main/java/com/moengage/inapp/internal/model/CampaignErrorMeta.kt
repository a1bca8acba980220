/*
 * Data holder pairing a campaign id with an error message, code and status.
 */
package com.moengage.inapp.internal.model

internal data class CampaignErrorMeta(
    val campaignId: String,
    val message: String,
    val code: String,
    val status: Int
)
