/*
 * Holds the stored user's name, ids, cohort and paid status.
 */
package com.fendavo.core.user.data.local.entity

data class UserEntity(
    val userName: String,
    val userCohort: String,
    val userCjrId: String,
    val userPwId: String,
    val isPaidUser: Boolean
)
