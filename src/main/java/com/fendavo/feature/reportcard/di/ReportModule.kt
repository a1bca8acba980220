/*
 * Koin module that registers the report card chain as singletons: a service over HttpClient, a
 * repository, and a use case built from the repository and preferences.
 */
package com.fendavo.feature.reportcard.di

import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.feature.reportcard.data.ReportCardRepoImpl
import com.fendavo.feature.reportcard.data.remote.ReportCardService
import com.fendavo.feature.reportcard.data.remote.ReportCardServiceImpl
import com.fendavo.feature.reportcard.domain.GetReportCardPermissionUseCase
import com.fendavo.feature.reportcard.domain.ReportCardRepo
import org.koin.dsl.module

val reportModule = module {
    single<ReportCardService> { ReportCardServiceImpl(get()) }
    single<ReportCardRepo> { ReportCardRepoImpl(get()) }
    // get<ReportCardRepo>() resolves the interface binding above, so the use case shares that
    // single repository instance.
    single { GetReportCardPermissionUseCase(get<ReportCardRepo>(), get<AppPreferencesDataStore>()) }
}
