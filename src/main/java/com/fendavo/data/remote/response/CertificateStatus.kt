/*
 * Certificate status record; "_id" and "statusCode" are required, and imgUrl is the only property
 * allowed to be null.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class CertificateStatus(
    @Json(name = "_id") val id: String,
    @Json(name = "imgUrl") val imgUrl: String?,
    @Json(name = "statusCode") val statusCode: CertificateStatusType,
)
