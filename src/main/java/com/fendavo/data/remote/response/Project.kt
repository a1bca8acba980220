/*
 * Pairs a project id with its ProjectCourse, taken from the _id and course JSON keys, plus eight
 * local state fields. Moshi skips those eight because they are @Transient, so after parsing they
 * hold their defaults. Parceling writes every field in declaration order with the course's data
 * inline, and ProjectCreator reads them back in exactly that order.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Project(
    @Json(name = "_id")
    val id: String,
    @Json(name = "course")
    val course: ProjectCourse,
    @Transient
    var isCurrent: Boolean = false,
    @Transient
    var isLocked: Boolean = true,
    @Transient
    var subjectId: String? = null,
    @Transient
    var topicId: String? = null,
    @Transient
    var isFirst: Boolean = false,
    @Transient
    var isLast: Boolean = false,
    @Transient
    var darkColor: String? = null,
    @Transient
    var lightColor: String? = null
) : Parcelable {
    companion object {
        /**
         * This field needs to exist on Android.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Project> = ProjectCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The course is written inline rather than as a nested Parcelable, so createFromParcel
        // must call ProjectCourse.CREATOR at the same position.
        course.writeToParcel(dest, flags)
        // Booleans are stored as 1 or 0 and read back as != 0; nullable strings such as subjectId
        // go through writeString, which accepts null.
        dest.writeInt(if (isCurrent) 1 else 0)
        dest.writeInt(if (isLocked) 1 else 0)
        dest.writeString(subjectId)
        dest.writeString(topicId)
        dest.writeInt(if (isFirst) 1 else 0)
        dest.writeInt(if (isLast) 1 else 0)
        dest.writeString(darkColor)
        dest.writeString(lightColor)
    }

    class ProjectCreator : Parcelable.Creator<Project> {
        override fun createFromParcel(parcel: Parcel): Project {
            return Project(
                parcel.readString()!!,
                ProjectCourse.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Project?> {
            return arrayOfNulls(size)
        }
    }
}
