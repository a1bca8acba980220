/*
 * Builds the Koin module list the app starts with: a coroutine module, one shared module of
 * app-wide objects, then the feature modules. In the shared module AppPreferencesDataStore is the
 * common dependency: the HttpClient, DashboardViewModel and Tracker all resolve it, and
 * ImageDownloader in turn takes the HttpClient. AnalyticsLogger, RemoteConfigClient and
 * MoEngageAnalyticsClient are fetched with get(), so one of the loaded modules has to define them,
 * or creating the dependent object fails.
 */
package com.fendavo.di

import com.fendavo.BuildKonfig
import com.fendavo.core.analytics.AnalyticsLogger
import com.fendavo.core.analytics.Tracker
import com.fendavo.core.analytics.client.moengage.MoEngageAnalyticsClient
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.appData.data.preference.AppPreferencesDataStoreImpl
import com.fendavo.core.arch.data.remote.client.KtorHttpClientBuilder
import com.fendavo.core.moEngage.client.MoEngageRepository
import com.fendavo.core.remoteConfig.RemoteConfigRepository
import com.fendavo.core.remoteConfig.client.RemoteConfigClient
import com.fendavo.core.screens.recordedclass.di.recordedClassModule
import com.fendavo.core.screens.web.genericWebModule
import com.fendavo.feature.chapter.di.chaptersModule
import com.fendavo.feature.checkout.di.orderSummaryModule
import com.fendavo.feature.couponsListing.di.couponListingModule
import com.fendavo.feature.dashbaord.DashboardViewModel
import com.fendavo.feature.detailbatch.di.detailedBatchModule
import com.fendavo.feature.devfeature.di.devToolsModule
import com.fendavo.feature.home.ui.di.homeModule
import com.fendavo.feature.home.ui.weeklyschedule.di.weeklyScheduleModule
import com.fendavo.feature.onboarding.di.onBoardingModule
import com.fendavo.feature.payment.di.paymentsModule
import com.fendavo.feature.profile.di.profileModule
import com.fendavo.feature.reportcard.di.reportModule
import com.fendavo.util.getDataStore
import com.fendavo.util.media.ImageDownloader
import com.evdaren.core.di.coroutineModule
import io.ktor.client.HttpClient
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.module.Module
import org.koin.dsl.module

val commonAppModule: List<Module> = buildList {
    add(coroutineModule())
    add(module {
        // A single is created on first request and then shared for the life of the Koin context.
        single<AppPreferencesDataStore> {
            AppPreferencesDataStoreImpl(
                getDataStore()
            )
        }
        single<HttpClient> {
            // The client gets the BuildKonfig.K8_URL base and the preferences store, and every
            // consumer shares this one instance.
            KtorHttpClientBuilder(BuildKonfig.K8_URL, get<AppPreferencesDataStore>()).build()
        }
        // factory, not single: each injection builds a fresh DashboardViewModel, so no state
        // carries between screens.
        factory { DashboardViewModel(get<AppPreferencesDataStore>(), get<AnalyticsLogger>()) }
        single { ImageDownloader(get<HttpClient>()) }
        single { RemoteConfigRepository(get<RemoteConfigClient>()) }
        single { MoEngageRepository(get<MoEngageAnalyticsClient>()) }
        single { Tracker(get<AnalyticsLogger>(), get<AppPreferencesDataStore>()) }
        // With default arguments this flow has no replay and no buffer: emit waits until every
        // subscriber takes the value, and a value emitted while nobody collects is dropped.
        single { MutableSharedFlow<Any>() }
    })
    add(profileModule)
    add(homeModule)
    add(detailedBatchModule)
    add(onBoardingModule)
    add(chaptersModule)
    add(weeklyScheduleModule)
    add(recordedClassModule)
    add(paymentsModule)
    add(orderSummaryModule)
    add(couponListingModule)
    add(genericWebModule)
    add(devToolsModule)
    add(reportModule)
}
