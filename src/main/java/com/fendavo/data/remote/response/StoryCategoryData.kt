/*
 * Holds one story entry that Moshi decodes from JSON and that is passed between Android components
 * as a Parcelable. Its many optional fields cover different kinds of story content. Only storyId,
 * contentType, seen and postedAt have no default, and five @Transient fields are set by the app
 * rather than by the response. writeToParcel and createFromParcel must handle every field in the
 * same fixed order, and nullable objects and numbers are preceded by an int flag, 0 for null and 1
 * for present, so any field that is added, removed or reordered must change in both methods
 * together.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.fendavo.data.remote.response.common.CourseOrder
import com.fendavo.data.remote.response.common.Tick
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class StoryCategoryData(
    @Json(name = "storyId")
    var storyId: String,
    @Json(name = "contentType")
    var contentType: String,
    @Json(name = "seen")
    var seen: Boolean,
    @Json(name = "res")
    val res: String? = null,
    @Json(name = "postedAt")
    var postedAt: String,
    @Json(name = "resource")
    val resource: String? = null,
    @Json(name = "userId")
    val userId: String? = null,
    @Json(name = "profilePageUrl")
    val profilePageUrl: String? = null,
    @Json(name = "thumbnail")
    val thumbnail: String? = null,
    @Json(name = "totalScore")
    val totalScore: Long? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "subtitle")
    val subtitle: String? = null,
    @Json(name = "heading")
    val heading: String? = null,
    @Json(name = "start")
    val competitionStartTime: String? = null,
    @Json(name = "_id")
    var id: String? = null,
    @Json(name = "registered")
    var registered: Boolean? = null,
    @Json(name = "result")
    var result: Boolean? = null,
    @Json(name = "programmingCode")
    var programmingCode: String? = null,
    @Json(name = "profilePicUrl")
    val profilePicUrl: String? = null,
    @Json(name = "name")
    val userName: String? = null,
    @Json(name = "tick")
    val tick: Tick? = null,
    @Json(name = "badges")
    val badges: ProfileBadgeData? = null,
    @Json(name = "bio")
    val bio: String? = null,
    @Json(name = "achievements")
    val userAchievements: List<String>? = null,
    @Json(name = "apps")
    val apps: ProfileAppData? = null,
    @Json(name = "results")
    val results: List<LeaderboardUser>? = null,
    @Json(name = "ctaLink")
    val cta: CTALink? = null,
    @Json(name = "byteQuestion")
    var byte: Byte? = null,
    @Json(name = "activities")
    var bytesActivities: List<String>? = null,
    @Json(name = "order")
    var order: CourseOrder? = null,
    @Json(name = "rewind")
    var rewind: Rewind? = null,
    @Transient
    var category: String = "",
    @Transient
    var caption: String = "",
    @Transient
    var icon: String = "",
    @Transient
    var parentPosition: Int = 0,
    @Transient
    var position: Int = 0
): Parcelable {

    // Returns 0 because nothing written into the parcel is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // writeString accepts null, so nullable strings need no flag. The non-null String properties
    // always write a real value, which is what the reader's !! depends on.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(storyId)
        dest.writeString(contentType)
        // Parcel has no boolean writer here, so seen is stored as int 1 for true or 0 for false.
        dest.writeInt(
            if (seen) {
                1
            } else {
                0
            }
        )
        dest.writeString(res)
        dest.writeString(postedAt)
        dest.writeString(resource)
        dest.writeString(userId)
        dest.writeString(profilePageUrl)
        dest.writeString(thumbnail)
        // For example, a totalScore of 42 writes int 1 and then long 42, while null writes only
        // int 0. The reader checks the flag before calling readLong.
        if (totalScore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(totalScore)
        }
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(heading)
        dest.writeString(competitionStartTime)
        dest.writeString(id)

        // This keeps three states apart: null writes 0, false writes 1 then 0, and true writes 1
        // then 1.
        if (registered == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (registered == true) 1 else 0)
        }

        if (result == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (result == true) 1 else 0)
        }
        dest.writeString(programmingCode)
        dest.writeString(profilePicUrl)
        dest.writeString(userName)
        // The nested object writes itself inline with no class name. The reader must therefore
        // call Tick's creator at exactly this position, after seeing flag 1.
        if (tick == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tick.writeToParcel(dest, flags)
        }
        if (badges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            badges.writeToParcel(dest, flags)
        }
        dest.writeString(bio)
        // writeStringList encodes a null list by itself, so there is no flag, and
        // createStringArrayList on the read side returns null for it.
        dest.writeStringList(userAchievements)
        if (apps == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            apps.writeToParcel(dest, flags)
        }

        // The layout is flag, count, then each entry. For example, two users write 1, 2, user0,
        // user1.
        if (results == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(results.size)
            results.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (cta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cta.writeToParcel(dest, flags)
        }

        // This uses the same flag pattern as the other nested objects, and it is read back through
        // Byte.CREATOR.
        if (byte == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            byte?.writeToParcel(dest, flags)
        }

        dest.writeStringList(bytesActivities)
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            order?.writeToParcel(dest, flags)
        }

        if (rewind == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rewind?.writeToParcel(dest, flags)
        }

        // The transient fields go last. They are non-null Strings and Ints, so they always write
        // values that the reader can take with !!.
        dest.writeString(category)
        dest.writeString(caption)
        dest.writeString(icon)
        dest.writeInt(parentPosition)
        dest.writeInt(position)
    }

    companion object CREATOR : Parcelable.Creator<StoryCategoryData> {
        /**
         * Reads follow the exact write order. One missing or extra read would shift every later
         * value and misread the rest of the parcel. The !! on storyId, contentType and postedAt
         * holds only for a parcel written by this class.
         */
        override fun createFromParcel(parcel: Parcel): StoryCategoryData {
            return StoryCategoryData(
                storyId = parcel.readString()!!,
                contentType = parcel.readString()!!,
                seen = parcel.readInt() != 0,
                res = parcel.readString(),
                postedAt = parcel.readString()!!,
                resource = parcel.readString(),
                userId = parcel.readString(),
                profilePageUrl = parcel.readString(),
                thumbnail = parcel.readString(),
                totalScore= if (parcel.readInt() == 0) null else parcel.readLong(),
                title = parcel.readString(),
                subtitle = parcel.readString(),
                heading = parcel.readString(),
                competitionStartTime = parcel.readString(),
                id = parcel.readString(),
                registered = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                result = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                programmingCode = parcel.readString(),
                profilePicUrl = parcel.readString(),
                userName = parcel.readString(),
                tick = if (parcel.readInt() == 0) null else parcelableCreator<Tick>().createFromParcel(parcel),
                badges = if (parcel.readInt() == 0) null else parcelableCreator<ProfileBadgeData>().createFromParcel(parcel),
                bio = parcel.readString(),
                userAchievements = parcel.createStringArrayList(),
                apps = if (parcel.readInt() == 0) null else parcelableCreator<ProfileAppData>().createFromParcel(parcel),
                results = if (parcel.readInt() == 0) null else {
                    // The count written before the entries decides how many times the creator is
                    // called. MutableList(size) calls it once per index, in order, so the entries
                    // come back in the sequence they were written.
                    val size = parcel.readInt()
                    MutableList(size) {
                        LeaderboardUser.CREATOR.createFromParcel(parcel)
                    }
                },
                cta = if (parcel.readInt() == 0) null else parcelableCreator<CTALink>().createFromParcel(parcel),
                byte = if (parcel.readInt() == 0) null else Byte.CREATOR.createFromParcel(parcel),
                bytesActivities = parcel.createStringArrayList(),
                order = if (parcel.readInt() == 0) null else parcelableCreator<CourseOrder>().createFromParcel(parcel),
                rewind = if (parcel.readInt() == 0) null else parcelableCreator<Rewind>().createFromParcel(parcel),
                category = parcel.readString()!!,
                caption = parcel.readString()!!,
                icon =parcel.readString()!!,
                parentPosition = parcel.readInt(),
                position = parcel.readInt(),

            )
        }

        /**
         * Android uses this to allocate typed arrays, and its slots start as null until they are
         * filled.
         */
        override fun newArray(size: Int): Array<StoryCategoryData?> {
            return arrayOfNulls(size)
        }
    }
}
