/*
 * Bundles four user string fields into one data value for logout events.
 */
package com.fendavo.feature.profile.presentation.settings

data class LogoutEventModel(
    val userCohort: String,
    val userId: String,
    val userClass: String,
    val userName: String,
)
