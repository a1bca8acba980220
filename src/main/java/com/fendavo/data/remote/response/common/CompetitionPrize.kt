/*
 * Holds one prize entry read from JSON: a required category plus optional text and extra strings,
 * and is Parcelable so Android components can pass it along.
 */
package com.fendavo.data.remote.response.common

import android.os.Parcelable

import com.fendavo.utils.common.CompetitionPrizeType

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CompetitionPrize(
    @Json(name = "category") val category: CompetitionPrizeType,
    @Json(name = "text") val text: String?,
    @Json(name = "extra") val extra: String?
) : Parcelable
