/*
 * Decodes the JSON user in each preference snapshot and forwards it, or null when the user key is
 * absent.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.Preferences
import com.fendavo.core.user.domain.model.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

internal class UserMappedFlowCollector(
    private val collector: FlowCollector<User?>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Malformed JSON makes decodeFromString throw, which stops collection of the upstream
        // flow.
        val user: User? = value[PreferenceKeys.USER]?.let { jsonString ->
            Json.decodeFromString<User>(jsonString)
        }
        collector.emit(user)
    }
}
