/*
 * Holds a coupon code and its payable amounts read from JSON. discountPct and amount are
 * @Transient, so Moshi skips them, and each stays at 0.0 until it is set.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Coupon(
    @Json(name = "code") val code: String,
    @Json(name = "payable") val payable: Double,
    @Json(name = "payableAfterCoinsRedeem") val payableAfterCoinsRedeem: Double,
    @Json(name = "applied") var applied: Boolean?,
    @Transient var discountPct: Double = 0.0,
    @Transient var amount: Double = 0.0
) : Parcelable
