/*
 * Implements UserDao over the user queries of a FendaVoDatabase, which createDatabase builds
 * unless a database is passed in.
 */
package com.fendavo.core.user.data.local

import com.fendavo.FendaVoDatabase
import com.fendavo.core.user.data.local.entity.UserEntity
import com.fendavo.core.user.data.local.entity.toUserEntity
import com.fendavo.util.createDatabase

class UserDaoImp(
    private val database: FendaVoDatabase = createDatabase()
):UserDao {
    override fun getCurrentUser(): UserEntity?{
        // Reads every row but keeps only the first, so null means no user has been stored.
        return database.userQueries.selectAllUsers().executeAsList().firstOrNull()?.toUserEntity()
    }

    override fun setCurrentUser(currentUser: UserEntity) {
        // Arguments follow insertUser's parameter order, so reordering them would put values in
        // the wrong columns.
        database.userQueries.insertUser(
            currentUser.userName,
            currentUser.userCohort,
            currentUser.userCjrId,
            currentUser.userPwId,
            currentUser.isPaidUser
        )
    }
}
