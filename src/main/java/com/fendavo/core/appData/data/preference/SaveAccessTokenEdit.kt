/*
 * Stores the given access token in preferences as a DataStore edit block, replacing any earlier
 * value.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.MutablePreferences

internal class SaveAccessTokenEdit(private val token: String) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.ACCESS_TOKEN] = token
    }
}
