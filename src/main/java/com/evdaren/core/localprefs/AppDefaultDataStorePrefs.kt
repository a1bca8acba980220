/*
 * Keeps app-wide values such as tokens, the selected category, small JSON maps and a date in a
 * preferences DataStore, using the string and boolean helpers of BaseDataStorePrefs. Setters come
 * in two forms: fire-and-forget ones that launch on the injected scope and return before the write
 * lands, and suspend ones that finish writing before returning. Maps and dates are stored as JSON
 * text through the shared JSON instance. Encoding or decoding errors are printed and turned into
 * null, and most map readers then fall back to an empty map. A read made right after a launched
 * write may still see the old value.
 */
package com.evdaren.core.localprefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.evdaren.core.extensions.EMPTY
import com.evdaren.core.utils.DateUtils
import com.evdaren.core.utils.JSON
import com.evdaren.core.utils.Platform
import com.evdaren.core.utils.PwLog
import io.github.aakira.napier.Napier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

const val PARENT_ACCESS_TOKEN = "access_token"

const val PARENT_REFRESH_TOKEN = "refresh_token"

class AppDefaultDataStorePrefs(
    dataStore: DataStore<Preferences>,
    private val scope: CoroutineScope,
) : BaseDataStorePrefs(dataStore) {

    fun fcmTokenPosted(postedFCMToken: String) {
        scope.launch { setString("fcm_token_posted", postedFCMToken) }
    }

    /**
     * Takes only the first emission, so the result is a one-off snapshot, or null if the flow ends
     * without emitting.
     */
    suspend fun getLastPostedFCMToken() = getString("fcm_token_posted").firstOrNull()

    fun saveName(name: String) {
        scope.launch {
            setString("APP_TEST_KEY", name)
        }
    }

    /**
     * value runs for every emission, and the collection lasts as long as scope does, not just for
     * one read.
     */
    fun getName(value: (String) -> Unit) {
        scope.launch {
            getString("APP_TEST_KEY").collect {
                value(it)
            }
        }
    }

    fun saveBatchTopicSubscription(value: String?) {
        scope.launch {
            setString("batch_subscription", value)
        }
    }

    /**
     * Returns the flow itself rather than a value, so callers observe later emissions too.
     */
    fun getBatchTopicSubscription() = getString("batch_subscription")

    fun saveFCMToken(fcmToken: String) {
        scope.launch {
            PwLog.d("Platform :: ${Platform.type.name}, saveFCMToken:: token saved")
            setString("fcm_token", fcmToken)
        }
    }

    suspend fun getFCMToken() = getString("fcm_token").firstOrNull()

    /**
     * Unlike the launched setters, this suspends until setString returns, so a following
     * getAccessToken in the same coroutine runs after the write.
     */
    suspend fun saveAccessToken(token: String?) = setString("access_token", token)

    suspend fun saveRefreshToken(refreshToken: String?) = setString("refresh_token", refreshToken)

    suspend fun getAccessToken() = getString("access_token").firstOrNull()

    suspend fun getRefreshToken() = getString("refresh_token").firstOrNull()

    fun setCategory(category: String) {
        scope.launch { setString("category_key", category) }
    }

    fun getSelectedCategory() = getString("category_key")

    /**
     * Stores String.EMPTY rather than removing the key, and does so through the launched
     * setCategory.
     */
    fun removeSelectedCategory() {
        setCategory(String.EMPTY)
    }

    fun setBatchAnnouncementMap(value: String) {
        scope.launch { setString("batch_announcement_map", value) }
    }

    /**
     * Only the first emission is decoded, and text that fails to decode prints the exception and
     * becomes an empty map.
     */
    suspend fun getBatchAnnouncementMap(): Map<String, Set<String>> = getString("batch_announcement_map").map {
        try {
            JSON.decodeFromString<HashMap<String, Set<String>>?>(it)
        } catch (e: SerializationException) {
            e.printStackTrace()
            null
        }
    }.firstOrNull() ?: mutableMapOf()

    suspend fun getCategoryIdToChildIdMap(): Map<String, String> {
        // Suspends until a non-null value is emitted, and first() throws NoSuchElementException if
        // the flow ends without one.
        val mapString = getString("category_id_to_child_id_map").filterNotNull().first()
        val mapData = try {
            JSON.decodeFromString<Map<String, String>?>(mapString)
        } catch (e: SerializationException) {
            e.printStackTrace()
            null
        }
        return mapData ?: mutableMapOf()
    }

    /**
     * Runs on Dispatchers.IO and suspends until stored; if encoding fails, setString receives
     * null.
     */
    suspend fun setCategoryIdToChildIdMap(map: Map<String, String>) = withContext(Dispatchers.IO) {
        val mapString = try {
            JSON.encodeToString(map)
        } catch (e: SerializationException) {
            e.printStackTrace()
            null
        }
        setString("category_id_to_child_id_map", mapString)
    }

    /**
     * Merges one entry into the JSON map under child_to_category_id_map. For example, a stored map
     * with a to x, given childId b and categoryId y, gains b to y. A null categoryId is stored as
     * a null value.
     */
    fun setChildBatchMap(childId: String, categoryId: String?) {
        scope.launch {
            // This launched job reads the current value, taking a missing key as an empty map,
            // before it merges and writes the entry.
            val mapString = getString("child_to_category_id_map").firstOrNull()
            val mapData = try {
                if (mapString != null) JSON.decodeFromString<HashMap<String, String?>?>(mapString) else null
            } catch (e: SerializationException) {
                e.printStackTrace()
                null
            }
            val map = mapData ?: hashMapOf()
            map[childId] = categoryId
            val updatedMapString = try {
                JSON.encodeToString(map)
            } catch (e: SerializationException) {
                e.printStackTrace()
                null
            }
            setString("child_to_category_id_map", updatedMapString)
        }
    }

    /**
     * Reads the map that setChildBatchMap writes and returns the stored category for childId.
     * defaultBatchId is called only when the entry is absent or null.
     */
    suspend fun getOrPutSelectionCatForChildId(childId: String, defaultBatchId: () -> String?): String? {
        val mapString = getString("child_to_category_id_map").firstOrNull()
        val mapData = try {
            if (mapString != null) JSON.decodeFromString<HashMap<String, String?>?>(mapString) else null
        } catch (e: SerializationException) {
            e.printStackTrace()
            null
        }
        val map = mapData ?: hashMapOf()
        Napier.d { "AppDefaultDataStore :: getOrSetSelectedCategoryForChildId :: $map" }
        var categoryId = map[childId]
        if (categoryId == null) {
            categoryId = defaultBatchId()
            map[childId] = categoryId
        }
        return categoryId
    }

    suspend fun isInfoMessageOnDashboardVisible() = getBoolean("dashboard_info_msg", true).filterNotNull().first()

    /**
     * Although declared suspend, it launches on scope and returns before the write completes.
     */
    suspend fun setVisibilityOfInfoMessageOnDashboard(isVisible: Boolean) {
        scope.launch {
            setBoolean("dashboard_info_msg", isVisible)
        }
    }

    /**
     * Launched, so stored values may still be readable right after this returns.
     */
    fun clearAllData() {
        scope.launch {
            clearDataStore()
        }
    }

    suspend fun setTimeToShowAppUpdateDialog(timePeriod: Long) {
        // For example, timePeriod 7 gives the date one week after DateUtils.getTodayDate(); the
        // date is then stored as JSON text.
        val updateDate = DateUtils.getTodayDate().plus(timePeriod, DateTimeUnit.DAY)
        val dateString = try {
            JSON.encodeToString(updateDate)
        } catch (e: SerializationException) {
            e.printStackTrace()
            null
        }
        setString("app_update_date", dateString)
    }

    /**
     * Each emitted string is decoded to a LocalDate, and text that fails to decode becomes null in
     * the flow.
     */
    suspend fun getTimeToShowAppUpdateDialog(): Flow<LocalDate?> = getString("app_update_date").map {
        try {
            JSON.decodeFromString<LocalDate?>(it)
        } catch (e: SerializationException) {
            e.printStackTrace()
            null
        }
    }

}
