package com.fendavo.core.user.data.repository

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.user.domain.model.User
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits a placeholder user twice, three seconds apart, with different cohort ids.
 */
fun userRepositoryImpLogin2(
    userName: String,
): Flow<Result<User, DataError>> = flow {
    // Each emission waits three seconds, so collectors see the first user at 3s and the second at
    // 6s.
    delay(3000)
    val user = User(
        phoneNumber = userName,
        userName = "Engineering",
        authToken = "cjr123",
        userId = "userPw123",
        cohortId = "4",
        grade = "",
        imageUrl = "",
    )
    emit(Result.Success(user))
    delay(3000)
    // Only cohortId differs from the first user, so collectors observe a cohort change.
    val user2 = User(
        phoneNumber = userName,
        userName = "Engineering",
        authToken = "cjr123",
        userId = "userPw123",
        cohortId = "5",
        grade = "",
        imageUrl = "",
    )
    emit(Result.Success(user2))
}
