/*
 * Carries a user's story entry of four strings read from JSON, and passes it between Android
 * components as a Parcelable. The Parcel constructor reads back exactly what writeToParcel wrote,
 * in the same order, because Parcel data has no keys.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * rank and total are kept as strings here, unlike the Long rank and score in SolviTec.
 */
@JsonClass(generateAdapter = true)
data class SolviTecStory(
    @Json(name = "user") val user: String,
    @Json(name = "name") val name: String,
    @Json(name = "rank") val rank: String,
    @Json(name = "total") val total: String
) : Parcelable {
    /**
     * Every field is read as a string in write order; a null string makes the !! operator throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * The order user, name, rank, total must stay in step with the Parcel constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user)
        parcel.writeString(name)
        parcel.writeString(rank)
        parcel.writeString(total)
    }

    override fun describeContents(): Int = 0

    /**
     * Parcelable unmarshalling looks up this CREATOR to rebuild instances through the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<SolviTecStory> {
        override fun createFromParcel(parcel: Parcel) = SolviTecStory(parcel)

        override fun newArray(size: Int) = arrayOfNulls<SolviTecStory?>(size)
    }
}
