/*
 * Stores the cohort string under the cohorts key as a DataStore edit, overwriting any earlier
 * value.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.MutablePreferences

internal class SaveCohortEdit(private val cohort: String) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.COHORTS] = cohort
    }
}
