/*
 * Keeps app settings and session values in one Preferences DataStore, with one key from
 * PreferenceKeys per value. Each save or set function is a suspending edit that writes one key.
 * Each matching property is a Flow mapped from dataStore.data, so a collector gets the current
 * value and then a new value after each edit, with null while the key is unset. User and cohort
 * are stored as JSON strings and decoded on each read. getRandomId creates a stored id only once,
 * until clear removes every key.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import com.fendavo.core.user.domain.model.AllCohorts
import com.fendavo.core.user.domain.model.User

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

class AppPreferencesDataStoreImpl(
    private val dataStore: DataStore<Preferences>,
) : AppPreferencesDataStore {

    override suspend fun saveSampleData(data: String) {
        dataStore.edit { it[PreferenceKeys.SAMPLE_KEY] = data }
    }
    override val sampleData: Flow<String?> get() {
        return dataStore.data
            .map { it[PreferenceKeys.SAMPLE_KEY] }
    }

    override suspend fun saveAccessToken(token: String) {
        dataStore.edit { it[PreferenceKeys.ACCESS_TOKEN] = token }
    }
    override val accessToken: Flow<String?> get() = dataStore.data.map {
        it[PreferenceKeys.ACCESS_TOKEN]
    }

    override suspend fun saveRefreshToken(token: String) {
        dataStore.edit { it[PreferenceKeys.REFRESH_TOKEN] = token }
    }
    override val refreshToken: Flow<String?> get() {
        return dataStore.data.map { it[PreferenceKeys.REFRESH_TOKEN] }
    }

    override suspend fun saveUserOnBoarded(isUserOnBoarded: Boolean) {
        dataStore.edit { it[PreferenceKeys.USER_ONBOARDED] = isUserOnBoarded }
    }
    /**
     * Null here means the flag was never saved, which callers can tell apart from an explicit
     * false.
     */
    override val userOnBoarded: Flow<Boolean?> get() {
        return dataStore.data.map { it[PreferenceKeys.USER_ONBOARDED] }
    }

    /**
     * The string must be a JSON encoding of User, or user will fail to decode it.
     */
    override suspend fun saveUser(user: String) {
        dataStore.edit { it[PreferenceKeys.USER] = user }
    }
    /**
     * Decoding runs inside map on every emission, so a bad stored string makes the exception from
     * Json.decodeFromString reach the collector of this flow.
     */
    override val user: Flow<User?> get() {
        return dataStore.data
            .map { it[PreferenceKeys.USER]?.let { user -> Json.decodeFromString<User>(user) } }
    }

    /**
     * The string must be a JSON encoding of AllCohorts, or cohort will fail to decode it.
     */
    override suspend fun saveCohort(cohort: String) {
        dataStore.edit { it[PreferenceKeys.COHORTS] = cohort }
    }
    override val cohort: Flow<AllCohorts?> get() = dataStore.data.map {
        it[PreferenceKeys.COHORTS]?.let { cohort ->
            Json.decodeFromString<AllCohorts>(cohort)
        }
    }

    override suspend fun saveDeviceId(deviceId: String) {
        dataStore.edit { it[PreferenceKeys.DEVICE_ID] = deviceId }
    }
    override val deviceId: Flow<String?> get() = dataStore.data.map {
        it[PreferenceKeys.DEVICE_ID] }

    override suspend fun setUniqueIdentifier(identifier: String) {
        dataStore.edit { it[PreferenceKeys.UNIQUE_IDENTIFIER] = identifier }
    }
    override val identifier: Flow<String?> get() {
        return  dataStore.data.map { it[PreferenceKeys.UNIQUE_IDENTIFIER] }
    }

    /**
     * A single edit drops every key together, including tokens, user, cohorts and RANDOM_ID.
     */
    override suspend fun clear() {
        dataStore.edit { it.clear() }
    }

    @OptIn(ExperimentalUuidApi::class)
    override suspend fun getRandomId(): String {
        // A snapshot read first skips the write when an id already exists; a blank value counts as
        // missing.
        val existing = dataStore.data.first()[PreferenceKeys.RANDOM_ID]
        return if (!existing.isNullOrBlank()) {
            existing
        } else {
            val newId = Uuid.random().toString()
            // The check is repeated inside edit because another call may have stored an id after
            // the read above. Only the first writer keeps its id, and reading from the Preferences
            // that edit returns gives every caller that stored id.
            dataStore.edit {
                if (it[PreferenceKeys.RANDOM_ID].isNullOrBlank()) {
                    it[PreferenceKeys.RANDOM_ID] = newId
                }
            }[PreferenceKeys.RANDOM_ID] ?: newId
        }
    }

    /**
     * The status is stored under USER_TYPE, the same key that userStatus reads.
     */
    override suspend fun saveUserStatus(userType: String) {
        dataStore.edit { it[PreferenceKeys.USER_TYPE] = userType }
    }
    override val userStatus: Flow<String?> get() {
        return dataStore.data.map { it[PreferenceKeys.USER_TYPE] }
    }

    override suspend fun savePaidBatchType(paidBatchType: String) {
        dataStore.edit { it[PreferenceKeys.PAID_BATCH_TYPE] = paidBatchType }
    }
    override val paidBatchType: Flow<String?> get() {
        return dataStore.data.map { it[PreferenceKeys.PAID_BATCH_TYPE] }
    }

    override suspend fun savePage(page: String) {
        dataStore.edit { it[PreferenceKeys.PAGE] = page }
    }
    override val page: Flow<String?> get() {
        return dataStore.data.map { it[PreferenceKeys.PAGE] }
    }
}
