/*
 * Acts as a suspend transform for a DataStore edit that stores newId under RANDOM_ID and replaces
 * any earlier value.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.MutablePreferences

internal class RandomIdEdit(private val newId: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.RANDOM_ID] = newId
    }
}
