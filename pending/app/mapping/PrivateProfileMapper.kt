/*
 * Builds a stored session from the signed-in user's own profile. The access token, refresh token
 * and cohort id come from the caller, and every other field comes from the profile.
 */
package app.mapping

import app.home.model.AppUser
import com.fendavo.data.remote.response.PrivateProfileData

fun PrivateProfileData.toUserSession(
    accessToken: String,
    refreshToken: String,
    cohortId: String,
): AppUser {
    // accessTokenExpiry is always null in the result, whatever expiry the caller's tokens have.
    return AppUser(
        userId = id,
        accessToken = accessToken,
        refreshToken = refreshToken,
        name = name,
        phone = phone,
        profilePictureUrl = profilePictureUrl,
        gender = gender,
        age = age,
        whatsAppNumber = whatsAppNumber,
        facebookId = facebookId,
        fatherName = fatherName,
        guardianMobileNumber = guardianMobileNumber,
        xPoints = xPoints,
        emailId = emailId,
        schoolName = schoolName,
        schoolId = schoolId,
        photoUrl = photoUrl,
        voiceUrl = voiceUrl,
        testId = testId,
        accessTokenExpiry = null,
        streamId = streamId,
        rollNumber = rollNumber,
        cohortId = cohortId
    )
}
