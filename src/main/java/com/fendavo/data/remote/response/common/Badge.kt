/*
 * Holds a badge's four JSON-backed fields plus mutable display state, and copies all sixteen
 * values through an Android Parcel. A Parcel is read by position, so writeToParcel and
 * BadgeCreator.createFromParcel must walk the fields in the same order with matching types.
 */
package com.fendavo.data.remote.response.common

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Badge(
    @Json(name = "_id") val id: String,
    @Json(name = "level") val level: Int,
    @Json(name = "avatar") val avatar: String,
    @Json(name = "points") val points: Long,
    @Transient var isFirstElement: Boolean = false,
    @Transient var isLastElement: Boolean = false,
    @Transient var isPublicUserBadge: Boolean = false,
    @Transient var isClickable: Boolean = false,
    @Transient var isCurrent: Boolean = false,
    @Transient var isNext: Boolean = false,
    @Transient var isNextOfNext: Boolean = false,
    @Transient var startProgressPct: Int = 0,
    @Transient var endProgressPct: Int = 0,
    @Transient var totalStar: Long = 0,
    @Transient var isUpcoming: Boolean = false,
    @Transient var isTemporary: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Badge> = BadgeCreator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(level)
        dest.writeString(avatar)
        dest.writeLong(points)
        // Booleans travel as ints, 1 for true and 0 for false; reading treats any non-zero int as
        // true.
        dest.writeInt(if (isFirstElement) 1 else 0)
        dest.writeInt(if (isLastElement) 1 else 0)
        dest.writeInt(if (isPublicUserBadge) 1 else 0)
        dest.writeInt(if (isClickable) 1 else 0)
        dest.writeInt(if (isCurrent) 1 else 0)
        dest.writeInt(if (isNext) 1 else 0)
        dest.writeInt(if (isNextOfNext) 1 else 0)
        dest.writeInt(startProgressPct)
        dest.writeInt(endProgressPct)
        dest.writeLong(totalStar)
        dest.writeInt(if (isUpcoming) 1 else 0)
        dest.writeInt(if (isTemporary) 1 else 0)
    }

    class BadgeCreator : Parcelable.Creator<Badge> {
        override fun createFromParcel(parcel: Parcel): Badge {
            // The !! throws if id or avatar was written as null, because the primary constructor
            // cannot hold null there.
            return Badge(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Badge?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero declares no special objects such as file descriptors in the flattened form.
     */
    override fun describeContents(): Int {
        return 0
    }
}
