package com.fendavo.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class DeepLinkData(
    @Json(name = "id")
    val id: String,
    /**
     * its used to define the deep link type.
     */
    @Json(name = "type")
    val type: String,

    /**
     * its used to pass the primary information along with id as needed.
     */
    @Json(name = "primary")
    val primary: String?,

    /**
     * its used to pass the secondary information along with primary info as needed.
     */
    @Json(name = "secondary")
    val secondary: String?,

    /**
     * its used to pass the tertiary information along with secondary info as needed.
     */
    @Json(name = "tertiary")
    val tertiary: String?,

    @Json(name = "extra")
    val extra: String?,
) : Parcelable {

    /**
     * The field order must match createFromParcel exactly: six strings in the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        // writeString accepts null, so the optional fields come back as null.
        parcel.writeString(primary)
        parcel.writeString(secondary)
        parcel.writeString(tertiary)
        parcel.writeString(extra)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeepLinkData> {
        /**
         * !! is used only on id and type, which are non-null and always written; the other four
         * may be read back as null.
         */
        override fun createFromParcel(parcel: Parcel): DeepLinkData {
            return DeepLinkData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeepLinkData?> {
            return arrayOfNulls(size)
        }
    }

}
