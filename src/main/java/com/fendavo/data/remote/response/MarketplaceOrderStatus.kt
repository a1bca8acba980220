/*
 * Wraps the status of a suggested product order under the JSON key suggested; the field is
 * required and the class is Parcelable.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
@Parcelize
data class MarketplaceOrderStatus(
    @Json(name = "suggested") val suggested : SuggestedProductOrderStatus):Parcelable
