/*
 * One in-app purchase record; no property has a default, so decoding fails when any key is absent.
 */
package com.fendavo.feature.checkout.data.remote.dto.feeid.response

import kotlinx.serialization.Serializable

@Serializable
data class AppleInAppPurchase(
    val appId: Int,
    val countryCode: String,
    val currencyCode: String,
    val enable: Boolean,
    val id: Long,
    val price: Price,
    val status: String
)
