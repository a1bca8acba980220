/*
 * Builds the Preferences DataStore from a caller-supplied path and caches it in a volatile field,
 * so later calls get the same instance.
 */
@file:JvmName("DataStoreKoinModuleCommonJvm")

package com.evdaren.core.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.atomicfu.locks.SynchronizedObject
import kotlinx.atomicfu.locks.synchronized
import okio.Path.Companion.toPath

private val lock = SynchronizedObject()
/**
 * The Android module resolves this name under the files directory.
 */
const val dataStoreFileName = "parent_app.preferences_pb"

@Volatile
private var dataStore: DataStore<Preferences>? = null

fun createDataStore(producePath: () -> String): DataStore<Preferences> {
    // Once a store is cached, it is returned without taking the lock.
    dataStore?.let {
        return it
    }
    return synchronized(lock = lock) {
        PreferenceDataStoreFactory
            .createWithPath(
                produceFile = { producePath().toPath() }
            )
            .also {
                dataStore = it
            }
    }
}
