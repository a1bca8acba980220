/*
 * Converts a sign-in response into an AppUser session. Both tokens come from the response's token
 * part, and every other field comes from its user part.
 */
package app.mapping

import app.home.model.AppUser
import com.fendavo.data.remote.response.LoginData

/** Turns a sign-in response into the session the app stores. */
object LoginMapper {
    /**
     * lastMarkedAttendanceDate is always null in the result, and the user's userName fills
     * username.
     */
    fun toUserSession(data: LoginData): AppUser {
        val user = data.user
        // phoneNumber and cohortId are not passed here, unlike the profile mapping, so the AppUser
        // constructor's defaults apply to them.
        return AppUser(
            userId = user.id,
            accessToken = data.token.accessToken,
            refreshToken = data.token.refreshToken,
            userRoles = user.roles,
            profileWebUrl = user.profileWebUrl,
            name = user.name,
            bio = user.bio,
            gender = user.gender,
            dob = user.dob,
            profilePicUrl = user.profilePicUrl,
            grade = user.grade,
            country = user.country,
            school = user.school,
            city = user.city,
            whatsappOpted = user.whatsappOpted,
            hobbies = user.hobbies,
            frame = user.frame,
            username = user.userName,
            state = user.state,
            lastMarkedAttendanceDate = null,
            experience = user.experience,
            pro = user.pro
        )
    }
}
