/*
 * Contract for reading and storing the single current user record locally.
 */
package com.fendavo.core.user.data.local

import com.fendavo.core.user.data.local.entity.UserEntity

interface UserDao{
    fun getCurrentUser():UserEntity?
    fun setCurrentUser(currentUser: UserEntity)
}
