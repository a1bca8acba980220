package com.fendavo.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 英語とヒンディー語の値
 * @param en 英語
 * @param hi ヒンディー語
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Language(
    @Json(name = "en")
    val en: String,
    @Json(name = "hi")
    val hi: String,
) : Parcelable
