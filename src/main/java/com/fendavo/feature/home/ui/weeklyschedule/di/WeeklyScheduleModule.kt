/*
 * Koin module for the weekly schedule screen: one shared use case built on the home repository,
 * handed with preferences and the tracker to each new view model.
 */
package com.fendavo.feature.home.ui.weeklyschedule.di

import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.feature.home.ui.data.repository.HomeRepository
import com.fendavo.feature.home.ui.domain.GetWeeklyScheduleUseCase
import com.fendavo.feature.home.ui.weeklyschedule.WeeklyScheduleViewModel
import org.koin.dsl.module

val weeklyScheduleModule = module {
    // With single, the container keeps one use case for every view model.
    single {
        GetWeeklyScheduleUseCase(get<HomeRepository>())
    }

    // With factory, each injection builds a fresh view model.
    factory {
        WeeklyScheduleViewModel(get<GetWeeklyScheduleUseCase>(), get<AppPreferencesDataStore>(), get<Tracker>())
    }
}
