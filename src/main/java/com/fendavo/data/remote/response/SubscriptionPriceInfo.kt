/*
 * Wraps the list of subscription options found under the subscriptionInfo key; the list may be
 * empty.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SubscriptionPriceInfo(
    @Json(name = "subscriptionInfo")
    val subscriptionInfo: List<SubscriptionInfo>
) : Parcelable
