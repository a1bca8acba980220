/*
 * Holds a user's access and refresh tokens, roles and profile details as read-only properties.
 * Most profile fields are nullable, and countryCode, phoneNumber, cohortId and pwId default to
 * null when omitted.
 */
package app.home.model

import com.fendavo.data.remote.response.common.ProfileFrame

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property, tokens
 * included.
 */
data class AppUser(
    val userId: String,
    val accessToken: String,
    val refreshToken: String,
    val userRoles: List<Any>,
    val profileWebUrl: String?,
    val name: String?,
    val bio: String?,
    val gender: String?,
    val dob: String?,
    val profilePicUrl: String?,
    val grade: String?,
    val country: String?,
    val school: String?,
    val city: String?,
    val whatsappOpted: Boolean?,
    val countryCode: String?=null,
    val phoneNumber: String?=null,
    val hobbies: List<Any>?,
    val frame: ProfileFrame?,
    val username: String?,
    val state: String?,
    val lastMarkedAttendanceDate: String?,
    val experience: String?,
    val pro: Boolean,
    val cohortId: String?=null,
    val pwId:String?=null
)
