/*
 * Describes one transaction record that is both a Moshi JSON model and an Android Parcelable. Its
 * dates arrive as strings, and two extra mutable fields hold values that do not come from the
 * JSON.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * TransactionHistoryDataJsonAdapter never reads or writes formattedDate or isFirstInMonth. They
 * start as the construction time and false, and keep those values until something assigns them.
 */
@Parcelize
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class TransactionHistoryData(
    @Json(name = "_id")
    val id: String,
    @Json(name = "orderId")
    val orderId: String?,
    @Json(name = "medium")
    val medium: String,
    @Json(name = "category")
    val category: String,
    @Json(name = "subCategory")
    val subCategory: String,
    @Json(name = "amount")
    val amount: Long,
    @Json(name = "currency")
    val currency: String?,
    @Json(name = "date")
    val date: String,
    @Json(name = "validTill")
    val validTill: String?,
    @Json(name = "title")
    val title: String,
    @Json(name = "icon")
    val icon: String,
    @Json(name = "statusCode")
    val statusCode: String,
    @Json(name = "expired")
    val expired: Boolean,

    // Transient
    @Transient
    var formattedDate: Date = Date(),
    @Transient
    var isFirstInMonth: Boolean = false
): Parcelable
