/*
 * Stores the page string under the page key as a DataStore edit, overwriting any earlier value.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.MutablePreferences

internal class SavePageEdit(private val page: String) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.PAGE] = page
    }
}
