/*
 * Immutable data class holding a user's cohort, id, class and name as plain strings.
 */
package com.fendavo.feature.home.ui

data class ProfileClickModel(
    val userCohort: String,
    val userId: String,
    val userClass: String,
    val userName: String
)
