/*
 * Writes the given user type string under USER_TYPE, overwriting the previous value.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.saveUserStatus(userType: String) {
    this[PreferenceKeys.USER_TYPE] = userType
}
