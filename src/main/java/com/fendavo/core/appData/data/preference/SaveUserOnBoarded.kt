/*
 * Records the onboarding flag as a boolean, replacing whatever was stored before.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.saveUserOnBoarded(isUserOnBoarded: Boolean){
    this[PreferenceKeys.USER_ONBOARDED] = isUserOnBoarded
}
