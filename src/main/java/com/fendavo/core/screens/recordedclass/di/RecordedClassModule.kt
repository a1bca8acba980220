/*
 * Koin wiring that builds the recorded-class view model from three injected dependencies.
 */
package com.fendavo.core.screens.recordedclass.di

import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.screens.recordedclass.RecordedClassViewModel
import com.fendavo.feature.home.ui.domain.BuyNowLsqUseCase
import org.koin.dsl.module

val recordedClassModule = module {
	// A factory binding creates a new instance on each lookup, never a shared one.
	factory<RecordedClassViewModel> {
		RecordedClassViewModel(
			get<AppPreferencesDataStore>(),
			get<Tracker>(),
			get<BuyNowLsqUseCase>()
		)
	}
}
