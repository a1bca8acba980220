/*
 * Holds the string keys under which user identity, profile, onboarding and auth-token values are
 * kept in shared preferences.
 */
package com.fendavo.util

object SharedPrefKeys {
    const val PW_USER_ID = "PREF_KEY_PW_USER_ID"
    const val USER_PHONE_NUMBER = "PREF_KEY_USER_PHONE_NUMBER"
    const val USER_NAME = "PREF_KEY_USER_NAME"
    const val USER_GRADE = "PREF_KEY_USER_GRADE"
    const val USER_COHORT = "PREF_KEY_USER_COHORT"
    const val USER_ON_BOARDING_COMPLETED = "PREF_KEY_USER_ON_BOARDING_COMPLETED"
    /**
     * Unlike the rest this key has no PREF_KEY_ prefix; changing any key string leaves values
     * saved under the old one unread.
     */
    const val USER_LAST_SELECTED_COHORT = "USER_LAST_SELECTED_COHORT"
    const val ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN"
    const val REFRESH_TOKEN = "PREF_KEY_REFRESH_TOKEN"
    const val USER_ID = "PREF_KEY_USER_ID"
}
