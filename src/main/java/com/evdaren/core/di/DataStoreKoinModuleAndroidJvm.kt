/*
 * Binds Android preference storage in Koin: one shared DataStore whose file sits in the app's
 * files directory, and one AppDefaultDataStorePrefs built on it. It needs androidContext to be set
 * and coroutineModule to supply the IO-qualified scope.
 */
@file:JvmName("DataStoreKoinModuleAndroidJvm")

package com.evdaren.core.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.evdaren.core.localprefs.AppDefaultDataStorePrefs
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun dataStoreModuleByPlatform(): Module {
    return module {
        single<DataStore<Preferences>> {
            createDataStore(
                producePath = {
                    val applicationContext = androidContext()
                    applicationContext.filesDir?.resolve(dataStoreFileName)?.absolutePath
                        ?: throw Exception(
                            "Error occurred while getting path of $dataStoreFileName " +
                                "prefs file since context is null"
                        )
                }
            )
        }

        single<AppDefaultDataStorePrefs> {
            // The IO qualifier must match the one registered in coroutineModule, or Koin cannot
            // resolve the scope.
            AppDefaultDataStorePrefs(get<DataStore<Preferences>>(), get<CoroutineScope>(qualifier = named(DispatcherType.IO)))
        }
    }
}
