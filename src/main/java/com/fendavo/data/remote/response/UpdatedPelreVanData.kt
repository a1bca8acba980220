/*
 * Carries one lesson record decoded from JSON by Moshi and lets it travel through Android Parcels.
 * Fields go into a Parcel in a fixed order (id, progressPct, module, marker, optional rewards),
 * and the private constructor reads them back in that same order, so both sides must change
 * together.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This data class represents an updated lesson.
 */
@JsonClass(generateAdapter = true)
data class UpdatedPelreVanData(
        @Json(name = "_id") val id: String,
        @Json(name = "progressPct") val progressPct: Long,
        @Json(name = "module") val module: UpdatedStreamModuleData,
        @Json(name = "rewards") val rewards: ZenlaLia?
) : Parcelable {

        /**
         * Reads the fields in exactly the order writeToParcel wrote them; readString()!! throws
         * NullPointerException if the id slot held null.
         */
        private constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readLong(),
                UpdatedStreamModuleData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ZenlaLia.CREATOR.createFromParcel(parcel)
        )

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
                writeString(id)
                writeLong(progressPct)
                module.writeToParcel(this, flags)
                // A 0/1 marker comes before the optional rewards: 0 means null and nothing
                // follows, 1 means a ZenlaLia follows.
                writeInt(if (rewards == null) 0 else 1)
                if (rewards != null) rewards.writeToParcel(this, flags)
        }

        /**
         * Named CREATOR so the Android framework can find it when unparcelling; newArray returns
         * an array of nulls of the requested size.
         */
        companion object CREATOR : Parcelable.Creator<UpdatedPelreVanData> {

                override fun createFromParcel(parcel: Parcel): UpdatedPelreVanData {
                        return UpdatedPelreVanData(parcel)
                }

                override fun newArray(size: Int): Array<UpdatedPelreVanData?> {
                        return arrayOfNulls(size)
                }

        }

}
