/*
 * Registers the Koin bindings for the checkout order summary screen. The API service, the
 * repository and the use cases are singletons, while the view model is rebuilt on each request.
 * Data reaches the view model through the use cases, which call the repository, which calls the
 * API service. HomeRepository, RemoteConfigRepository, GetCurrentUserUseCase, Tracker and
 * AppPreferencesDataStore are not declared here, so other loaded modules must provide them or
 * resolution fails.
 */
package com.fendavo.feature.checkout.di

import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.remoteConfig.RemoteConfigRepository
import com.fendavo.feature.checkout.data.remote.OrderSummaryApiService
import com.fendavo.feature.checkout.data.remote.OrderSummaryApiServiceImpl
import com.fendavo.feature.checkout.data.repository.OrderSummaryRepositoryImpl
import com.fendavo.feature.checkout.domain.model.GetApplyCouponUseCase
import com.fendavo.feature.checkout.domain.model.GetCartUseCase
import com.fendavo.feature.checkout.domain.model.GetCouponsUseCase
import com.fendavo.feature.checkout.domain.model.GetFeeIdUseCase
import com.fendavo.feature.checkout.domain.model.GetPlansUseCases
import com.fendavo.feature.checkout.domain.model.OrderSummaryRepository
import com.fendavo.feature.checkout.presentation.OrderSummaryViewModel
import com.fendavo.feature.detailbatch.domain.GetBatchDetailUseCase
import com.fendavo.feature.home.ui.data.repository.HomeRepository
import com.fendavo.feature.profile.domain.GetCurrentUserUseCase
import org.koin.dsl.module

val orderSummaryModule = module {

    // Remote API service
    single<OrderSummaryApiService> {
        // A single is created lazily on first lookup, and that one instance is then reused.
        OrderSummaryApiServiceImpl(get())
    }

    // Repository
    single<OrderSummaryRepository> {
        // Each get() is resolved by the type of the constructor parameter it fills.
        OrderSummaryRepositoryImpl(get(), get())
    }

    // Use-cases
    single<GetBatchDetailUseCase> {
        GetBatchDetailUseCase(get<HomeRepository>(), get<RemoteConfigRepository>())
    }
    single<GetCouponsUseCase> { GetCouponsUseCase(get()) }
    single<GetPlansUseCases> { GetPlansUseCases(get()) }


    single<GetCartUseCase>() {
        GetCartUseCase(get())
    }
    single<GetFeeIdUseCase>() {
        GetFeeIdUseCase(get())
    }
    single<GetApplyCouponUseCase>() {
        GetApplyCouponUseCase(get())
    }

    // factory builds a new view model on every injection, but all of them share the singletons
    // above.
    factory<OrderSummaryViewModel> {
        OrderSummaryViewModel(
            get<GetBatchDetailUseCase>(),
            get<GetCouponsUseCase>(),
            get<GetPlansUseCases>(),
            get<GetCartUseCase>(),
            get<GetFeeIdUseCase>(),
            get<GetApplyCouponUseCase>(),
            get<GetCurrentUserUseCase>(),
            get<Tracker>(),
            get<AppPreferencesDataStore>()
        )
    }
}
