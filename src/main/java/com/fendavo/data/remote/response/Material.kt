/*
 * Holds one material record as both a Moshi JSON model and an Android Parcelable. JSON carries the
 * thirteen annotated fields, and isCurrent and isLocked are Transient with defaults of false and
 * true. The parcel code writes all fifteen fields, so a parceled copy keeps both flags.
 * writeToParcel and the private Parcel constructor must use exactly the same field order, or every
 * later value is misread.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.fendavo.data.remote.response.common.Video
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Material(
    @Json(name = "_id") val id: String,
    @Json(name = "trialAvailable") val trialAvailable: Boolean,
    @Json(name = "type") val type: String,
    @Json(name = "title") val title: String,
    @Json(name = "resource") val resource: String?,
    @Json(name = "video") val video: List<Video>?,
    @Json(name = "hint") val hint: List<Video>?,
    @Json(name = "completed") var completed: Boolean = false,
    @Json(name = "data") var data: String?,
    @Json(name = "code") var code: String?,
    @Json(name = "points") var points: Int,
    @Json(name = "score") var score: Int?,
    @Json(name = "previous") var previous: String?,
    @Transient var isCurrent: Boolean = false,
    @Transient var isLocked: Boolean = true,
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes. Each nullable list and score is preceded by a 1/0
     * presence int; for example, a two-item video list reads 1, then 2, then two Video records.
     * The required strings use !!, so a null in those slots throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() != 0) List(parcel.readInt()) { parcelableCreator<Video>().createFromParcel(parcel) } else null,
        if (parcel.readInt() != 0) List(parcel.readInt()) { parcelableCreator<Video>().createFromParcel(parcel) } else null,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(id)
        parcel.writeInt(if (trialAvailable) 1 else 0)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(resource)
        // A list is written as a 1 flag, its size and then each item, or as a lone 0 when it is
        // null, to match the constructor's reads.
        video?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it) {
                item.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        hint?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it) {
                item.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (completed) 1 else 0)
        parcel.writeString(data)
        parcel.writeString(code)
        parcel.writeInt(points)
        // score needs its own flag because a bare int cannot express null.
        score?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(previous)
        parcel.writeInt(if (isCurrent) 1 else 0)
        parcel.writeInt(if (isLocked) 1 else 0)
    }

    /**
     * The code writes no file descriptors or other special objects, so the contents mask is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the name the Parcelable mechanism
         * looks up. createFromParcel delegates to the private constructor.
         */
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<Material> {
                override fun createFromParcel(parcel: Parcel): Material {
                    return Material(parcel)
                }

                override fun newArray(size: Int): Array<Material?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
