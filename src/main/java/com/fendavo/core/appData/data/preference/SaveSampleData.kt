/*
 * Overwrites the sample-key string in preferences that are being edited.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.saveSampleData(data: String){
    this[PreferenceKeys.SAMPLE_KEY] = data
}
