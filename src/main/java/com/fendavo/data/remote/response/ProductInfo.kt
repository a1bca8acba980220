package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * The product an order or an app's procure names; callers read only its id.
 */
@Parcelize
data class ProductInfo(
    @Json(name = "_id") val id: String
) : Parcelable
