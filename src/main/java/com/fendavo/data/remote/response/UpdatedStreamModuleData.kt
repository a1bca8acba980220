/*
 * Holds a module's id, progress and task as parsed from JSON, and makes it Parcelable by hand.
 * writeToParcel and the private constructor share a fixed field order: id, then progressPct, then
 * the task's own parcel data.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * This data class represents an updated [lesson][com.fendavo.data.remote.response.UpdatedPelreVanData]'s module.
 */
@JsonClass(generateAdapter = true)
data class UpdatedStreamModuleData(
        @Json(name = "_id") val id: String,
        @Json(name = "progressPct") val progressPct: Long,
        @Json(name = "task") val task: UpdatedStreamTaskData
) : Parcelable {

        /**
         * The task is rebuilt through parcelableCreator, so UpdatedStreamTaskData must itself be
         * Parcelable and read back exactly what its writeToParcel wrote; readString()!! throws if
         * id was written as null.
         */
        private constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readLong(),
                parcelableCreator<UpdatedStreamTaskData>().createFromParcel(parcel)
        )

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
                writeString(id)
                writeLong(progressPct)
                task.writeToParcel(this, flags)
        }

        companion object CREATOR : Parcelable.Creator<UpdatedStreamModuleData> {

                override fun createFromParcel(parcel: Parcel): UpdatedStreamModuleData {
                        return UpdatedStreamModuleData(parcel)
                }

                override fun newArray(size: Int): Array<UpdatedStreamModuleData?> {
                        return arrayOfNulls(size)
                }

        }

}
