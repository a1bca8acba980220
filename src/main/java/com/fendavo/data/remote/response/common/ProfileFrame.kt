/*
 * Holds one profile frame entry read from JSON under the keys in its @Json annotations, and lets
 * it travel through an Android Parcel. writeToParcel writes the five strings and then the locked
 * flag as an int, and the nested creator reads them back in that same order, so the two must
 * change together. The !! on each read throws if a null string was stored at that position.
 */
package com.fendavo.data.remote.response.common

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileFrame(
    @Json(name = "_id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "category")
    val category: String,
    @Json(name = "appTemplate")
    val appTemplate: String,
    @Json(name = "info")
    val info: String,
    @Json(name = "locked")
    val locked: Boolean
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(category)
        dest.writeString(appTemplate)
        dest.writeString(info)
        // Booleans are stored as an int: true becomes 1 and false becomes 0, and reading treats
        // any nonzero value as true.
        dest.writeInt(if (locked) 1 else 0)
    }

    internal class ProfileFrameCreator : Parcelable.Creator<ProfileFrame> {
        override fun createFromParcel(source: Parcel) = ProfileFrame(
            id = source.readString()!!,
            title = source.readString()!!,
            category = source.readString()!!,
            appTemplate = source.readString()!!,
            info = source.readString()!!,
            locked = source.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<ProfileFrame?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileFrame> = ProfileFrameCreator()
    }
}
