/*
 * String and boolean accessors over a Preferences DataStore, keyed by plain names. Reads are Flows
 * and writes are suspend edits. Each call builds its key from the name, so a value must be read
 * with the same name and type it was written with.
 */
package com.evdaren.core.localprefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Typed reads and writes over one Preferences DataStore. A key with no value reads as the default;
 * writing null removes the key.
 */
open class BaseDataStorePrefs(private val dataStore: DataStore<Preferences>) {

    /**
     * Maps every preferences snapshot, so the flow emits again after edits to other keys too.
     */
    fun getString(key: String, defaultValue: String = ""): Flow<String> =
        dataStore.data.map { it[stringPreferencesKey(key)] ?: defaultValue }

    suspend fun setString(key: String, newValue: String?) {
        dataStore.edit {
            // Removing the key on null makes later getString calls fall back to the caller's
            // defaultValue.
            if (newValue == null) it.remove(stringPreferencesKey(key)) else it[stringPreferencesKey(key)] = newValue
        }
    }

    suspend fun removeString(key: String) {
        dataStore.edit { it.remove(stringPreferencesKey(key)) }
    }

    fun getBoolean(key: String, defaultValue: Boolean): Flow<Boolean> =
        dataStore.data.map { it[booleanPreferencesKey(key)] ?: defaultValue }

    suspend fun setBoolean(key: String, newValue: Boolean) {
        dataStore.edit { it[booleanPreferencesKey(key)] = newValue }
    }

    suspend fun clearDataStore() {
        // Removes every key in this store, strings and booleans alike, in one edit.
        dataStore.edit { it.clear() }
    }
}
