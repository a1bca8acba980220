/*
 * Holds a user's private profile as decoded from JSON by a Moshi-generated adapter, and lets it
 * travel between Android components as a Parcelable. writeToParcel writes every field in a fixed
 * order, and ProfileDataCreator reads them back in exactly that order, so the two must always
 * change together. A nullable non-string field is preceded by an int flag (0 for null, 1 for
 * present). The roles list is preceded by its count.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.fendavo.data.model.Role
import com.fendavo.data.remote.response.common.ProfileFrame
import com.fendavo.data.remote.response.common.Tick
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * The JSON key totalScore fills totalStar. roles, experience, country and pro are var, so they can
 * be reassigned after decoding.
 */
@JsonClass(generateAdapter = true)
data class PrivateProfileData(
    @Json(name = "userId") val userId: String,
    @Json(name = "name") val name: String?,
    @Json(name = "gender") val gender: String?,
    @Json(name = "phone") val phone: String,
    @Json(name = "dob") val dob: String?,
    @Json(name = "profilePicUrl") val profilePicUrl: String?,
    @Json(name = "roles") var roles: List<Role>,
    @Json(name = "grade") val grade: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "school") val school: String?,
    @Json(name = "whatsappOpted") val whatsappOpted: Boolean?,
    @Json(name = "bio") val bio: String?,
    @Json(name = "hobbies") val hobbies: List<String>?,
    @Json(name = "profileWebUrl") val profileWebUrl: String?,

    @Json(name = "totalScore") val totalStar: Long,
    @Json(name = "badges") val badges: ProfileBadgeData,
    @Json(name = "tick") val tick: Tick?,
    @Json(name = "apps") val apps: ProfileAppData,
    @Json(name = "certificates") val certificates: ProfileCertificateData,
    @Json(name = "network") val network: ProfileNetworkData,
    @Json(name = "achievements") val achievements: List<String>?,
    @Json(name = "frame") val frame: ProfileFrame?,
    @Json(name = "userName") val userName: String?,
    @Json(name = "experience") var experience: String?,
    @Json(name = "state") val state: String?,
    @Json(name = "country") var country: String?,

    @Json(name = "pro") var pro: Boolean,

    ) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrivateProfileData> = ProfileDataCreator()
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the written data.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(name)
        dest.writeString(gender)
        dest.writeString(phone)
        dest.writeString(dob)
        dest.writeString(profilePicUrl)
        // The size goes first so the reader knows how many Role entries to read back with repeat.
        dest.writeInt(roles.size)
        for (role in roles) {
            role.writeToParcel(dest, flags)
        }
        dest.writeString(grade)
        dest.writeString(city)
        dest.writeString(school)
        // A Boolean? is written as a presence flag followed by the value: false writes 1 then 0,
        // while null writes only 0.
        if (whatsappOpted == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (whatsappOpted) 1 else 0)
        }
        dest.writeString(bio)
        // writeStringList accepts a null list, and createStringArrayList on the read side returns
        // null for it, so no flag is needed here.
        dest.writeStringList(hobbies)
        dest.writeString(profileWebUrl)
        dest.writeLong(totalStar)
        // badges, apps, certificates and network are non-null and written with no flag, unlike
        // tick and frame.
        badges.writeToParcel(dest, flags)
        if (tick == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            tick.writeToParcel(dest, flags)
        }
        apps.writeToParcel(dest, flags)
        certificates.writeToParcel(dest, flags)
        network.writeToParcel(dest, flags)
        dest.writeStringList(achievements)
        if (frame == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            frame.writeToParcel(dest, flags)
        }
        dest.writeString(userName)
        dest.writeString(experience)
        dest.writeString(state)
        dest.writeString(country)
        // This is the last value written, so it must also be read last.
        dest.writeInt(if (pro) 1 else 0)

    }

    class ProfileDataCreator : Parcelable.Creator<PrivateProfileData> {
        override fun createFromParcel(parcel: Parcel) = PrivateProfileData(
            userId = parcel.readString()!!,
            name = parcel.readString(),
            gender = parcel.readString(),
            phone = parcel.readString()!!,
            dob = parcel.readString(),
            profilePicUrl = parcel.readString(),
            roles = arrayListOf<Role>().apply {
                // This reads the count written by writeToParcel, then builds that many Role
                // objects one after another.
                repeat(parcel.readInt()) {
                    add(Role.CREATOR.createFromParcel(parcel))
                }
            },
            grade = parcel.readString(),
            city = parcel.readString(),
            school = parcel.readString(),
            whatsappOpted = if (parcel.readInt() == 0) null
            else {
                // The second int holds the value and is read only when the first int, the presence
                // flag, is nonzero.
                parcel.readInt() != 0
            },
            bio = parcel.readString(),
            hobbies = parcel.createStringArrayList(),
            profileWebUrl = parcel.readString(),
            totalStar = parcel.readLong(),
            badges = parcelableCreator<ProfileBadgeData>().createFromParcel(parcel),
            tick = if (parcel.readInt() == 0) null else parcelableCreator<Tick>().createFromParcel(
                parcel
            ),
            apps = parcelableCreator<ProfileAppData>().createFromParcel(parcel),
            certificates = parcelableCreator<ProfileCertificateData>().createFromParcel(parcel),
            network = parcelableCreator<ProfileNetworkData>().createFromParcel(parcel),
            achievements = parcel.createStringArrayList(),
            frame = if (parcel.readInt() == 0) null else ProfileFrame.CREATOR.createFromParcel(
                parcel
            ),
            userName = parcel.readString(),
            experience = parcel.readString(),
            state = parcel.readString(),
            country = parcel.readString(),
            pro = if (parcel.readInt() != 0) true else false

        )

        /**
         * The framework calls this to allocate typed arrays of this class; every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<PrivateProfileData?> {
            return arrayOfNulls(size)
        }
    }
}
