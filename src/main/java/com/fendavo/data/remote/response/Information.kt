/*
 * Holds one information entry decoded from JSON, where only infoCategory is required, and lets it
 * be passed between Android components as a Parcelable. writeToParcel and CREATOR must keep the
 * same field order, because a Parcel is read back by position, not by name.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Information(
    @Json(name = "infoCategory")
    val infoCategory: String,
    @Json(name = "image")
    val image: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "text")
    val text: String?,
    @Json(name = "texts")
    val texts: List<String>?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(infoCategory)
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeStringList(texts)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Information> = object : Parcelable.Creator<Information> {
            override fun createFromParcel(parcel: Parcel): Information {
                // Reads the fields in the order writeToParcel wrote them. readString()!! throws a
                // NullPointerException if infoCategory comes back null. createStringArrayList
                // returns null when a null texts list was written.
                return Information(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()
                )
            }

            // Lets the platform allocate typed arrays of Information, with every entry starting as
            // null.
            override fun newArray(size: Int): Array<Information?> {
                return arrayOfNulls(size)
            }
        }
    }
}
