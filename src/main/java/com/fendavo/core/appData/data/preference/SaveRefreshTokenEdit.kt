/*
 * Stores the given refresh token in preferences as a DataStore edit block, replacing any earlier
 * token.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.MutablePreferences

internal class SaveRefreshTokenEdit(private val token: String) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.REFRESH_TOKEN] = token
    }
}
