/*
 * Value type for a user id with an optional name and an optional picture URL, read from JSON and
 * passed between Android components as a Parcel.
 */
package com.fendavo.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublicUserCertificateMetaData(
    @Json(name = "userId") val userId: String,
    @Json(name = "userName") val userName: String?,
    @Json(name = "profilePicUrl") val profilePicUrl: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in declaration order, and createFromParcel must read them back in the
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(userName)
        dest.writeString(profilePicUrl)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PublicUserCertificateMetaData> = object : Parcelable.Creator<PublicUserCertificateMetaData> {
            override fun createFromParcel(parcel: Parcel): PublicUserCertificateMetaData {
                // userId is non-null when written, so the !! on its read holds for parcels made by
                // writeToParcel.
                return PublicUserCertificateMetaData(
                    userId = parcel.readString()!!,
                    userName = parcel.readString(),
                    profilePicUrl = parcel.readString())
            }

            override fun newArray(size: Int): Array<PublicUserCertificateMetaData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
