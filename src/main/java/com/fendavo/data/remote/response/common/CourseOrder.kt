/*
 * Describes one course order read from JSON: an id taken from the "_id" key plus a required
 * product, price and status code, and is Parcelable.
 */
package com.fendavo.data.remote.response.common

import android.os.Parcelable

import com.fendavo.utils.common.OrderStatusCode

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CourseOrder(
    @Json(name = "_id") val id: String,
    @Json(name = "product") val product: CourseOrderProduct,
    @Json(name = "price") val price: CourseOrderPrice,
    @Json(name = "statusCode") val statusCode: OrderStatusCode
) : Parcelable
