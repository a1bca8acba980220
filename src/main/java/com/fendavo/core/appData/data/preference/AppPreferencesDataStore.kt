/*
 * Declares the app's persisted preferences. Suspend setters store tokens, identifiers, page,
 * onboarding, status and cohort data, and matching nullable Flow properties emit the stored
 * values.
 */
package com.fendavo.core.appData.data.preference

import com.fendavo.core.user.domain.model.AllCohorts
import com.fendavo.core.user.domain.model.User
import kotlinx.coroutines.flow.Flow

interface AppPreferencesDataStore {
    /**
     * Takes the user as a String while user emits User?, so implementations convert between the
     * two forms. saveCohort and cohort differ in the same way.
     */
    suspend fun saveUser(user: String)
    suspend fun setUniqueIdentifier(identifier: String)
    suspend fun saveAccessToken(token: String)
    suspend fun saveRefreshToken(token: String)
    suspend fun savePaidBatchType(paidBatchType: String)
    suspend fun saveSampleData(data: String)
    suspend fun getRandomId(): String
    suspend fun saveDeviceId(deviceId: String)
    suspend fun savePage(page: String)
    suspend fun saveUserOnBoarded(isUserOnBoarded: Boolean)
    suspend fun clear()
    suspend fun saveUserStatus(userType: String)

    val page: Flow<String?>
    val cohort: Flow<AllCohorts?>
    val identifier: Flow<String?>
    val userStatus: Flow<String?>
    val paidBatchType: Flow<String?>
    val accessToken: Flow<String?>
    val refreshToken: Flow<String?>
    val deviceId: Flow<String?>
    val user: Flow<User?>
    val userOnBoarded: Flow<Boolean?>
    suspend fun saveCohort(cohort: String)
    val sampleData: Flow<String?>
}
