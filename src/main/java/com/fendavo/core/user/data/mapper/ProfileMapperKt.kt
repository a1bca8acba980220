/*
 * Maps profile DTOs to domain profiles, renaming grade to userClass and lifting the self profile's
 * class out of its nested profileId.
 */
package com.fendavo.core.user.data.mapper

import com.fendavo.core.user.data.remote.dto.GetPwUserSelfProfile
import com.fendavo.core.user.data.remote.dto.PrivateProfileData
import com.fendavo.core.user.domain.model.PrivateProfile
import com.fendavo.core.user.domain.model.PwUserSelfProfile

fun PrivateProfileData.toPrivateProfile():PrivateProfile{
    return PrivateProfile(
        name = name,
        userClass = grade
    )
}
fun GetPwUserSelfProfile.toPwUserSelfProfile():PwUserSelfProfile{
    return PwUserSelfProfile(
        name = firstName?:"",
        grade = profileId.userClass,
        countryGroup = countryGroup
    )
}
