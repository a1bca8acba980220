/*
 * Carries one user's ranking entry (user id, name, rank, score, picture URL, user name and a pro
 * flag), read from JSON and passable between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must agree field by field, because a Parcel stores values positionally
 * with no keys.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SolviTec(
    @Json(name = "user") val userId: String,
    @Json(name = "name") val name: String,
    @Json(name = "rank") val rank: Long,
    @Json(name = "total") val score: Long,
    @Json(name = "profilePicUrl") val profilePicUrl: String,
    @Json(name = "userName") val userName: String,
    @Json(name = "pro") val pro: Boolean
) : Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel wrote them; a null string read back throws
     * through the !! operator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(name)
        parcel.writeLong(rank)
        parcel.writeLong(score)
        parcel.writeString(profilePicUrl)
        parcel.writeString(userName)
        // Parcel has no boolean writer here, so pro travels as 1 or 0 and is read back as any
        // non-zero value meaning true.
        parcel.writeInt(if (pro) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SolviTec> {
        override fun createFromParcel(parcel: Parcel) = SolviTec(parcel)

        /**
         * Returns an array of nulls of the requested size, which the Parcelable framework fills in
         * itself.
         */
        override fun newArray(size: Int) = arrayOfNulls<SolviTec?>(size)
    }
}
