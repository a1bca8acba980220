/*
 * Stores the user as a single string, replacing any earlier value.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.saveUser(user: String){
    this[PreferenceKeys.USER] = user
}
