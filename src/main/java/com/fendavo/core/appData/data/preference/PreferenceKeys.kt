/*
 * Defines the typed DataStore Preferences keys that hold app and user state. Most keys hold
 * strings, and only the onboarding flag holds a boolean. The save extensions in this package write
 * through these keys. Each name string is what is persisted, so renaming one leaves values saved
 * under the old name unread.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object PreferenceKeys {
    val SAMPLE_KEY = stringPreferencesKey("sample")
    val ACCESS_TOKEN = stringPreferencesKey("KEY_ACCESS_TOKEN")
    val REFRESH_TOKEN = stringPreferencesKey("KEY_REFRESH_TOKEN")
    val USER_GRADE = stringPreferencesKey("KEY_USER_GRADE")
    val USER_COHORT = stringPreferencesKey("KEY_USER_COHORT")
    val USER_ONBOARDED = booleanPreferencesKey("KEY_USER_ONBOARDED")
    val USER = stringPreferencesKey("KEY_USER")
    /**
     * Stored as KEY_COHORT, which is separate from USER_COHORT's KEY_USER_COHORT.
     */
    val COHORTS = stringPreferencesKey("KEY_COHORT")
    val USER_PW_ID = stringPreferencesKey("KEY_PW_ID")
    val USER_CJR_ID = stringPreferencesKey("KEY_CJR_ID")
    val USER_PHONE_NUMBER = stringPreferencesKey("KEY_PHONE_NUMBER")
    val DEVICE_ID = stringPreferencesKey("KEY_DEVICE_ID")
    val RANDOM_ID = stringPreferencesKey("KEY_RANDOM_ID")
    val UNIQUE_IDENTIFIER = stringPreferencesKey("KEY_UNIQUE_IDENTIFIER")
    val USER_TYPE = stringPreferencesKey("USER_TYPE")
    val PAID_BATCH_TYPE = stringPreferencesKey("PAID_BATCH_TYPE")
    val PAGE = stringPreferencesKey("PAGE")
}
