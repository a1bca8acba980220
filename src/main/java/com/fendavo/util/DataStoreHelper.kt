/*
 * Keeps one preferences DataStore per process, and a lock stops concurrent first calls from
 * building two stores over the same file. Only the first call's path and migrations take effect,
 * because later calls return the cached store and ignore their arguments.
 */
package com.fendavo.util

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.atomicfu.locks.SynchronizedObject
import kotlinx.atomicfu.locks.synchronized
import okio.Path.Companion.toPath

private var dataStore: DataStore<Preferences>? = null
private val lock = SynchronizedObject()
const val dataStoreFileName = "fendavo.preferences_pb"

fun createDataStore(
    producePath: () -> String,
    migrations: List<DataMigration<Preferences>> = listOf()
   ): DataStore<Preferences> =
    synchronized(lock) {
        if (dataStore != null) {
            dataStore!!
        } else {
            // The file lambda is deferred, so producePath runs only when the store first touches
            // its file.
            PreferenceDataStoreFactory.createWithPath(
                produceFile = { producePath().toPath() },
                migrations = migrations
            )
                .also { dataStore = it }
        }
    }
