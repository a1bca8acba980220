/*
 * Holds a user profile that a generated Moshi adapter reads from JSON and that is flattened into a
 * Parcel one field at a time. createFromParcel must read the fields in exactly the order
 * writeToParcel writes them, or every later value shifts. Each optional nested value is preceded
 * by a 0/1 presence int. The role list is prefixed with its count, and each Role and the
 * ProfileFrame write their own contents inline.
 */
package com.fendavo.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fendavo.data.remote.response.common.ProfileFrame
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "_id") val id: String,
    @Json(name = "name") val name: String?,
    @Json(name = "bio") val bio: String?,
    @Json(name = "gender") val gender: String?,
    @Json(name = "dob") val dob: String?,
    @Json(name = "profilePicUrl") val profilePicUrl: String?,
    @Json(name = "grade") val grade: String?,
    @Json(name = "school") val school: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "whatsappOpted") val whatsappOpted: Boolean?,
    @Json(name = "roles") var roles: List<Role>,
    @Json(name = "profileWebUrl") var profileWebUrl: String?,
    @Json(name = "hobbies") var hobbies: List<String>?,
    @Json(name = "frame") var frame: ProfileFrame?,
    @Json(name = "userName") var userName: String?,
    @Json(name = "state") var state: String?,
    @Json(name = "country") var country: String?,
    @Json(name = "experience") var experience: String?,
    @Json(name = "pro") var pro: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * If a field is added, it must go in the same position here and in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(id)
        writeString(name)
        writeString(bio)
        writeString(gender)
        writeString(dob)
        writeString(profilePicUrl)
        writeString(grade)
        writeString(school)
        writeString(city)
        // A null value writes only 0. A present value writes 1 and then 1 or 0, so false becomes
        // 1, 0 and true becomes 1, 1.
        if (whatsappOpted == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(if (whatsappOpted) 1 else 0)
        }
        // The count comes first so the reader knows how many Role records follow. For example, two
        // roles write 2 followed by each role's data.
        writeInt(roles.size)
        roles.forEach { it.writeToParcel(dest, flags) }
        writeString(profileWebUrl)
        // For a null list, writeStringList writes -1, and createStringArrayList turns that back
        // into null rather than an empty list.
        writeStringList(hobbies)
        // A local copy is needed because frame is a var, so Kotlin cannot smart-cast the property
        // itself to non-null.
        val profileFrame = frame
        if (profileFrame == null) writeInt(0)
        else {
            writeInt(1)
            profileFrame.writeToParcel(dest, flags)
        }
        writeString(userName)
        writeString(state)
        writeString(country)
        writeString(experience)
        writeInt(if (pro) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // id is the only string that must be non-null; the !! throws if a null was written.
            val id = parcel.readString()!!
            val name = parcel.readString()
            val bio = parcel.readString()
            val gender = parcel.readString()
            val dob = parcel.readString()
            val profilePicUrl = parcel.readString()
            val grade = parcel.readString()
            val school = parcel.readString()
            val city = parcel.readString()
            // A leading flag tells whether the optional value follows
            val whatsappOpted = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val roleCount = parcel.readInt()
            // The list is pre-sized to the count just read, then filled with exactly that many
            // Role records.
            val roles = ArrayList<Role>(roleCount)
            repeat(roleCount) {
                roles.add(Role.CREATOR.createFromParcel(parcel))
            }
            val profileWebUrl = parcel.readString()
            val hobbies = parcel.createStringArrayList()
            // This reads the presence flag written for frame: 0 gives null, and anything else
            // means a ProfileFrame follows.
            val frame = if (parcel.readInt() == 0) null else ProfileFrame.CREATOR.createFromParcel(parcel)
            val userName = parcel.readString()
            val state = parcel.readString()
            val country = parcel.readString()
            val experience = parcel.readString()
            // pro was written as 1 or 0, so any nonzero value reads as true.
            val pro = parcel.readInt() != 0
            return User(
                id, name, bio, gender, dob, profilePicUrl, grade, school, city, whatsappOpted, roles,
                profileWebUrl, hobbies, frame, userName, state, country, experience, pro
            )
        }

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
