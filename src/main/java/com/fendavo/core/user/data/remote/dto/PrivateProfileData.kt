/*
 * Carries a user's private profile as decoded by kotlinx.serialization, with nested app,
 * certificate and network data.
 */
package com.fendavo.core.user.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without defaults (userId, phone, totalStar, apps, certificates, network,
 * achievements, pro) must appear in the input or decoding fails; achievements may be null but not
 * absent. totalStar is read from and written to the "totalScore" key.
 */
@Serializable
data class PrivateProfileData (
    val userId: String,
    val name: String? = null,
    val gender: String? = null,
    val phone: String,
    val dob: String? = null,
    val profilePicUrl : String? = null,
    var roles: List<Role> = emptyList(),
    val grade: String? = null,
    val cohortId: String? = null,
    val city: String? = null,
    val school: String? = null,
    val whatsappOpted: Boolean? = null,
    val bio: String? = null,
    val hobbies: List<String>? = null,
    val profileWebUrl: String? = null,
    @SerialName("totalScore") val totalStar: Long,
    val apps: ProfileAppData,
    val certificates: ProfileCertificateData,
    val network: ProfileNetworkData,
    val achievements: List<String>?,
    val userName: String? = null,
    var experience: String?=null,
    val state: String? = null,
    var country: String? = null,
    var pro: Boolean,
)
