/*
 * Builds the app's stored session from a sign-in response, copying every profile field from its
 * user part and both tokens from its tokens part.
 */
package app.mapping

import app.home.model.AppUser
import com.fendavo.data.remote.response.LoginData

fun LoginData.toUserSession(): AppUser {
    // accessTokenExpiry is always null in the result, whatever the response holds, and no cohortId
    // is passed, so the AppUser constructor's own value applies.
    return AppUser(
        userId = user.id,
        accessToken = tokens.accessToken,
        refreshToken = tokens.refreshToken,
        name = user.name,
        phone = user.phone,
        profilePictureUrl = user.profilePictureUrl,
        gender = user.gender,
        age = user.age,
        whatsAppNumber = user.whatsAppNumber,
        facebookId = user.facebookId,
        fatherName = user.fatherName,
        guardianMobileNumber = user.guardianMobileNumber,
        xPoints = user.xPoints,
        emailId = user.emailId,
        schoolName = user.schoolName,
        schoolId = user.schoolId,
        photoUrl = user.photoUrl,
        voiceUrl = user.voiceUrl,
        testId = user.testId,
        accessTokenExpiry = null,
        streamId = user.streamId,
        rollNumber = user.rollNumber
    )
}
