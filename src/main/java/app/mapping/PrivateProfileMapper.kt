/*
 * Builds an AppUser session from the signed-in user's profile plus two tokens the caller supplies;
 * neither token is read from the profile.
 */
package app.mapping

import app.home.model.AppUser
import com.fendavo.data.remote.response.PrivateProfileData

/** Turns the signed-in user's own profile into the session the app stores. */
object PrivateProfileMapper {
    /**
     * userVideoLanguage is stored as cohortId. profile.phone fills phoneNumber, profile.userName
     * fills username, and lastMarkedAttendanceDate is always null, so a session rebuilt here drops
     * any attendance date the previous session held.
     */
    fun toUserSession(
        profile: PrivateProfileData,
        accessToken: String,
        refreshToken: String,
        userVideoLanguage: String
    ): AppUser = AppUser(
        userId = profile.userId,
        accessToken = accessToken,
        refreshToken = refreshToken,
        userRoles = profile.roles,
        profileWebUrl = profile.profileWebUrl,
        name = profile.name,
        bio = profile.bio,
        gender = profile.gender,
        dob = profile.dob,
        profilePicUrl = profile.profilePicUrl,
        grade = profile.grade,
        country = profile.country,
        school = profile.school,
        city = profile.city,
        whatsappOpted = profile.whatsappOpted,
        phoneNumber = profile.phone,
        hobbies = profile.hobbies,
        frame = profile.frame,
        username = profile.userName,
        state = profile.state,
        lastMarkedAttendanceDate = null,
        experience = profile.experience,
        pro = profile.pro,
        cohortId = userVideoLanguage
    )
}
