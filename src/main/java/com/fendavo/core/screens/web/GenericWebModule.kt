/*
 * Koin wiring that creates a fresh GenericWebViewModel on each lookup from the injected
 * preferences store.
 */
package com.fendavo.core.screens.web

import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import org.koin.dsl.module

val genericWebModule = module {
	factory<GenericWebViewModel> {
		GenericWebViewModel(
			get<AppPreferencesDataStore>()
		)
	}
}
