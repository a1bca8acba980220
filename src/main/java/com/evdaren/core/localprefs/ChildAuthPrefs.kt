/*
 * Stores the child session in a preferences DataStore: the child access token and the selected
 * child's details as JSON. Each write here is a suspend call that finishes before returning. Reads
 * come back as a one-off token value or as a flow of decoded details.
 */
package com.evdaren.core.localprefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.evdaren.core.domain.modal.ChildDetails
import com.evdaren.core.extensions.EMPTY
import com.evdaren.core.extensions.value
import com.evdaren.core.utils.JSON
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable

const val CHILD_ACCESS_TOKEN = "child_access_token"

const val CHILD_DETAILS = "child_details"

const val CHILD_ID = "child_id"

class ChildAuthPrefs(
    dataStore: DataStore<Preferences>,
    private val scope: CoroutineScope,
) : BaseDataStorePrefs(dataStore) {

    suspend fun saveChildAccessToken(token: String) {
        setString(CHILD_ACCESS_TOKEN, token)
    }

    /**
     * Removes the key through removeString rather than overwriting it.
     */
    suspend fun clearChildAuthToken() = removeString(CHILD_ACCESS_TOKEN)

    suspend fun getChildAccessToken(): String? {
        // Passes String.EMPTY as getString's second argument and returns only the first emission,
        // or null if the flow ends empty.
        return getString(CHILD_ACCESS_TOKEN, String.EMPTY).firstOrNull()
    }

    /**
     * Encodes with the ChildDetails serializer on Dispatchers.IO and suspends until setString
     * returns.
     */
    suspend fun setSelectedChildDetails(childDetails: ChildDetails): Unit = withContext(Dispatchers.IO) {
        val stringValue = try {
            JSON.encodeToString(ChildDetails.serializer(), childDetails)
        } catch (e: SerializationException) {
            e.printStackTrace()
            null
        }.value
        setString(key = CHILD_DETAILS, newValue = stringValue)
    }

    fun getSelectedChildDetails(): Flow<ChildDetails?> {
        return getString(CHILD_DETAILS).map {
            try {
                // The nullable serializer lets stored JSON null decode to null. Text that fails to
                // decode also yields null.
                JSON.decodeFromString(ChildDetails.serializer().nullable, it)
            } catch (e: SerializationException) {
                e.printStackTrace()
                null
            }
        }
    }
}
