package com.fendavo.data.model

import android.os.Parcelable
import com.fendavo.data.remote.response.Certificate
import com.fendavo.data.remote.response.Topic
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every field except certificate must be present and non-null in the JSON. The three trailing flags
 * are never read from JSON, so decoded instances start with all false and can be set afterwards.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class SubjectCurrentTopicData(
    @Json(name = "pathId")
    val pathId:String,
    @Json(name = "subjectId")
    val subjectId:String,
    @Json(name = "darkColor")
    val darkColor:String,
    @Json(name = "lightColor")
    val lightColor:String,
    @Json(name = "subjectTitle")
    val subjectTitle:String,
    @Json(name = "subjectResUrl")
    val subjectResUrl:String,
    @Json(name = "subjectProgressPct")
    val subjectProgressPct:Long,
    @Json(name = "topic")
    val topic: Topic,
    @Json(name = "certEnabled")
    val certEnabled:Boolean,
    @Json(name = "certificate")
    val certificate:Certificate?,
    // Not part of the JSON payload, but still written to the parcel
    @Transient
    var isLast: Boolean = false,
    @Transient
    var eligibleForCertificate: Boolean = false,
    @Transient
    var isFirst: Boolean = false
) : Parcelable
