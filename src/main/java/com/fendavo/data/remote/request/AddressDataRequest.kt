package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents address data sent to the API.
 *
 * @property id Address ID; may be null.
 * @property name Full name of the address holder.
 * @property guardianName Guardian or care-of name.
 * @property buildingNumber Flat / house / building number.
 * @property locality Locality or area name.
 * @property landmark Optional landmark reference.
 * @property district District or city name.
 * @property state State or province name.
 * @property country Country name.
 * @property pincode Postal code.
 * @property tag Short label identifying the address.
 * @property phone Contact phone number for the address.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class AddressDataRequest(
    @Json(name = "_id") val id: String?,
    @Json(name = "name") val name: String,
    @Json(name = "guardianName") val guardianName: String,
    @Json(name = "buildingNumber") val buildingNumber: String,
    @Json(name = "locality") val locality: String,
    @Json(name = "landmark") val landmark: String?,
    @Json(name = "district") val district: String,
    @Json(name = "state") val state: String,
    @Json(name = "country") val country: String,
    @Json(name = "pincode") val pincode: String,
    @Json(name = "tag") val tag: String,
    @Json(name = "phone") val phone: String,
)
