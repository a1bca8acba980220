/*
 * Carries a merchant configuration response in which every field is nullable, so any part may be
 * absent.
 */
package com.prirador.v2.android.sdk.network.model

internal data class MerchantConfigResponse(
    val authType: String?,
    val channelConfig: List<ChannelConfig>?,
    val isMFAEnabled: Boolean?,
    val merchant: Merchant?,
    val uiConfig: UiConfig?,
    val userDetails: UserDetails?
)
