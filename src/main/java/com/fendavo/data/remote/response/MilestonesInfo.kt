/*
 * Holds one milestone entry with six required strings from JSON, plus three UI flags that
 * @Transient keeps out of JSON but that still travel through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must use the same order: the six strings first, then the three flags as
 * ints.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MilestonesInfo(
    @Json(name = "category")
    val category: String,
    @Json(name = "streamId")
    val streamId: String,
    @Json(name = "pathId")
    val pathId: String,
    @Json(name = "icon")
    val icon: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "subTitle")
    val subTitle: String,
    @Transient
    var isFirst:Boolean = false,
    @Transient
    var isLast:Boolean = false,
    @Transient
    var isSelected:Boolean = false,
):Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(category)
            writeString(streamId)
            writeString(pathId)
            writeString(icon)
            writeString(title)
            writeString(subTitle)
            // Each flag is written as 1 or 0, and createFromParcel reads any nonzero int back as
            // true.
            writeInt(if(isFirst) 1 else 0)
            writeInt(if(isLast) 1 else 0)
            writeInt(if(isSelected) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MilestonesInfo> {
        override fun createFromParcel(parcel: Parcel): MilestonesInfo {
            // The positional arguments match the write order: category, streamId, pathId, icon,
            // title, subTitle, isFirst, isLast, isSelected. Any change to the order on one side
            // breaks the other.
            return MilestonesInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MilestonesInfo?> {
            return arrayOfNulls(size)
        }
    }
}
