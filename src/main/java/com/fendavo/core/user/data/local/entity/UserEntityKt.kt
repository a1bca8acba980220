/*
 * Copies each column of a USER query row unchanged into a UserEntity.
 */
package com.fendavo.core.user.data.local.entity

import com.fendavo.databases.USER

fun USER.toUserEntity(): UserEntity {
    return UserEntity(
        userName = userName,
        userCohort = userCohort,
        userCjrId = userCjrId,
        userPwId = userPwId,
        isPaidUser = isPaidUser
    )
}
