package com.fendavo.feature.home.ui.data.repository

import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.feature.home.ui.data.remote.HomeApiService

/**
 * HomeRepository implementation combining HomeApiService calls with AppPreferencesDataStore
 * values.
 */
class HomeRepositoryImpl(
    private val homeApiService: HomeApiService,
    private val dataStore: AppPreferencesDataStore,
) : HomeRepository {

}
