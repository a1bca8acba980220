/*
 * Describes a project's course as parsed from JSON, including optional progress, score, order and
 * product data, and carries it through Android parcels. Required fields are written first in a
 * fixed order. Each nullable field then gets an int marker before its value, and
 * ProjectCourseCreator must read markers and values in that same order or every later read shifts.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.fendavo.data.remote.response.common.CourseOrder
import com.fendavo.data.remote.response.common.CourseProduct
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ProjectCourse(
    @Json(name = "_id")
    val id: String,
    @Json(name = "certificate")
    val certificate: Boolean,
    @Json(name = "code")
    val code: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "thumbnail")
    val thumbnail: String,
    @Json(name = "totalPoints")
    val totalPoints: String,
    @Json(name = "progressPct")
    val progressPct: Long?,
    @Json(name = "totalScore")
    val totalScore: Long?,
    @Json(name = "order")
    val order: CourseOrder?,
    @Json(name = "product")
    val product: CourseProduct?
) : Parcelable {
    companion object {
        /**
         * This field needs to exist on Android.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProjectCourse> = ProjectCourseCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(if (certificate) 1 else 0)
        dest.writeString(code)
        dest.writeString(title)
        dest.writeString(thumbnail)
        dest.writeString(totalPoints)
        // A marker of 0 means null and nothing follows, while 1 means the value follows; for
        // example, progressPct = 42 and totalScore = null write 1, 42L, then 0.
        if (progressPct == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(progressPct)
        }
        if (totalScore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(totalScore)
        }
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // order and product are written inline through their own writeToParcel, so no type
            // information is stored and the reader must know which creator to use.
            order.writeToParcel(dest, flags)
        }
        if (product == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            product.writeToParcel(dest, flags)
        }
    }

    class ProjectCourseCreator : Parcelable.Creator<ProjectCourse> {
        override fun createFromParcel(parcel: Parcel): ProjectCourse {
            // Each nullable argument reads its marker before deciding whether to read a value; the
            // product check is written as != 0 rather than == 0, but it works the same way.
            return ProjectCourse(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcelableCreator<CourseOrder>().createFromParcel(parcel),
                if (parcel.readInt() != 0) CourseProduct.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ProjectCourse?> {
            return arrayOfNulls(size)
        }
    }
}
