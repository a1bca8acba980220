/*
 * Builds the app's DataStore in the files directory and migrates legacy values from the
 * fendavo-prefs SharedPreferences into it. The migration copies each token only when it exists and
 * always writes the onboarded flag. It packs the user fields into one JSON-encoded User stored
 * under PreferenceKeys.USER.
 */
package com.fendavo.util

import androidx.datastore.core.DataStore
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import com.fendavo.core.appData.data.preference.PreferenceKeys
import com.fendavo.core.user.domain.model.User
import io.github.aakira.napier.Napier
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun getDataStore(): DataStore<Preferences> {
    // The DataStore calls this lambda later, and it throws if no Application was registered
    // through ContextUtils.setContext.
    val producePath = {
        if (ContextUtils.application == null) {
            throw Exception("Application Context Not Found")
        }
        ContextUtils.application!!.filesDir.resolve(dataStoreFileName).absolutePath
    }
    // The migration list reads application eagerly, so a missing application fails here before the
    // path lambda runs. The migration runs only while neither the access token nor the onboarded
    // flag is stored. The library then removes the listed keys from fendavo-prefs.
    return createDataStore(producePath,
        listOf(
    SharedPreferencesMigration(
        ContextUtils.application!!.applicationContext,
        "fendavo-prefs", // Name of the SharedPreferences
        setOf(
            "PREF_KEY_ACCESS_TOKEN",
            "PREF_KEY_REFRESH_TOKEN",
            "PREF_KEY_USER_ON_BOARDING_COMPLETED",
            "PREF_KEY_USER_NAME",
            "PREF_KEY_USER_COHORT",
            "USER_LAST_SELECTED_COHORT",
            "PREF_KEY_USER_ID",
            "PREF_KEY_PW_USER_ID",
            "PREF_KEY_USER_GRADE",
            "PREF_KEY_USER_PHONE_NUMBER"
        ),
        shouldRunMigration = { preferences: Preferences ->
            Napier.d(tag = "preferences", message = preferences.asMap().keys.toString())
            !preferences.contains(PreferenceKeys.ACCESS_TOKEN) && !preferences.contains(
                PreferenceKeys.USER_ONBOARDED
            )
        }
    ) { sharedPrefs: SharedPreferencesView, currentPrefs: Preferences ->
        // migrate sharedPrefs to currentPrefs
        // return currentPrefs with the changes
        val mutablePreferences = currentPrefs.toMutablePreferences()

        // Each token is copied only when present, so a missing legacy token leaves any value
        // already in the DataStore as it was.
        val accessToken = sharedPrefs.getString("PREF_KEY_ACCESS_TOKEN", null)
        if (accessToken != null) {
            mutablePreferences[PreferenceKeys.ACCESS_TOKEN] = accessToken
        }
        val refreshToken = sharedPrefs.getString("PREF_KEY_REFRESH_TOKEN", null)
        if (refreshToken != null) {
            mutablePreferences[PreferenceKeys.REFRESH_TOKEN] = refreshToken
        }
        // This is written unconditionally, and a missing legacy flag becomes false.
        mutablePreferences[PreferenceKeys.USER_ONBOARDED] = sharedPrefs.getBoolean("PREF_KEY_USER_ON_BOARDING_COMPLETED", false)
        // Arguments are positional. A missing legacy string becomes an empty string, except the
        // last selected cohort, which stays null, and the fourth argument is always null.
        val user = User(
            sharedPrefs.getString("PREF_KEY_USER_NAME", null) ?: "",
            sharedPrefs.getString("PREF_KEY_USER_COHORT", null) ?: "",
            sharedPrefs.getString("USER_LAST_SELECTED_COHORT", null),
            null,
            sharedPrefs.getString("PREF_KEY_USER_ID", null) ?: "",
            sharedPrefs.getString("PREF_KEY_PW_USER_ID", null) ?: "",
            sharedPrefs.getString("PREF_KEY_USER_GRADE", null) ?: "",
            sharedPrefs.getString("PREF_KEY_USER_PHONE_NUMBER", null) ?: ""
        )
        // The user is stored as a single JSON string, so readers of PreferenceKeys.USER must
        // decode it with the same User serializer.
        mutablePreferences[PreferenceKeys.USER] = Json.encodeToString(user)
        // Only key names are logged, not their values.
        Napier.d(tag = "preferences", message = mutablePreferences.asMap().keys.toString())
        mutablePreferences
        }
    ))
}
