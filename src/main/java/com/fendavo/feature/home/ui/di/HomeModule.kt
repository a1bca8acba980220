/*
 * Registers a Koin module that wires the home feature in layers: API services built on a shared
 * HttpClient, repositories on top of them, use cases on top of the repositories, and finally
 * HomeViewModel, which receives them all. Koin resolves each get() lazily by type when a
 * definition is first instantiated, so the order of declarations inside the block does not matter.
 * Every requested type must still be resolvable in the running container, including ones not
 * declared here such as HttpClient and the profile and slot use cases, or creation fails at
 * runtime.
 */
package com.fendavo.feature.home.ui.di

import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.appData.data.remote.apiService.AppDataApiService
import com.fendavo.core.appData.data.remote.apiService.AppDataApiServiceImp
import com.fendavo.core.appData.data.repository.AppDataRepository
import com.fendavo.core.appData.data.repository.AppDataRepositoryImp
import com.fendavo.core.user.data.remote.apiService.UserApiService
import com.fendavo.core.user.data.remote.apiService.UserApiServiceImp
import com.fendavo.core.user.data.repository.UserRepository
import com.fendavo.core.user.data.repository.UserRepositoryImp
import com.fendavo.core.user.domain.useCase.LogoutUseCase
import com.fendavo.feature.checkout.domain.model.GetPlansUseCases
import com.fendavo.feature.home.ui.HomeViewModel
import com.fendavo.feature.home.ui.data.remote.HomeApiService
import com.fendavo.feature.home.ui.data.remote.HomeApiServiceImpl
import com.fendavo.feature.home.ui.data.repository.HomeRepository
import com.fendavo.feature.home.ui.data.repository.HomeRepositoryImpl
import com.fendavo.feature.home.ui.domain.BookDemoSessionNotifyUserUseCase
import com.fendavo.feature.home.ui.domain.BookDemoSessionUseCase
import com.fendavo.feature.home.ui.domain.BuyNowLsqUseCase
import com.fendavo.feature.home.ui.domain.EnrollStudentUseCase
import com.fendavo.feature.home.ui.domain.GetAllAnimatedVideosUseCase
import com.fendavo.feature.home.ui.domain.GetAllCohortAndOfferingUseCase
import com.fendavo.feature.home.ui.domain.GetAllDemoSessionUseCase
import com.fendavo.feature.home.ui.domain.GetAllPurchasedBatchesUseCase
import com.fendavo.feature.home.ui.domain.GetAllTestimonialsUseCase
import com.fendavo.feature.home.ui.domain.GetTodaysScheduleUseCase
import com.fendavo.feature.home.ui.domain.SubmitRatingUseCase
import com.fendavo.feature.profile.domain.DownloadAndSaveImageUseCase
import com.fendavo.feature.profile.domain.GetCurrentUserUseCase
import com.fendavo.feature.profile.domain.GetInviteUserDataUseCase
import com.fendavo.feature.profile.domain.GetUserDetailsUseCase
import com.fendavo.feature.slot.domain.GetSlotEnquiryUseCase
import com.fendavo.feature.slot.domain.GetSlotsUseCase
import com.fendavo.feature.slot.domain.PostSlotEnquiryUseCase

import io.ktor.client.HttpClient

import org.koin.dsl.module

val homeModule = module {
    // The interface in angle brackets is the key consumers resolve by, so a request for
    // HomeApiServiceImpl itself would not match this definition.
    single<HomeApiService> { HomeApiServiceImpl(httpClient = get()) }
    single<HomeRepository> {
        HomeRepositoryImpl(
            homeApiService = get(),
            dataStore = get()
        )
    }
    // Named arguments bind each get() to a constructor parameter, and Koin picks the instance by
    // that parameter's declared type.
    single {
        GetAllCohortAndOfferingUseCase(
            homeRepository = get(),
            remoteConfigRepository = get()
        )
    }

    single {
        GetAllTestimonialsUseCase(get())
    }

    single {
        GetAllAnimatedVideosUseCase(get())
    }

    single {
        GetAllPurchasedBatchesUseCase(
            homeRepository = get(),
            remoteConfigRepository = get(),
            store = get()
        )
    }
    single {
        GetTodaysScheduleUseCase(get())
    }
    single {
        GetAllDemoSessionUseCase(get())
    }

    single {
        BookDemoSessionNotifyUserUseCase(get())
    }

    single {
        BookDemoSessionUseCase(get())
    }
    single {
        SubmitRatingUseCase(get())
    }
    single { EnrollStudentUseCase(get()) }


    // Unlike single, factory builds a fresh HomeViewModel on every request, while the use cases
    // passed in stay shared singletons. The arguments are positional, so their order must match
    // the constructor. The bare get() in seventeenth position is typed only by the matching
    // constructor parameter.
    factory {
        HomeViewModel(
            get<GetCurrentUserUseCase>(),
            get<GetUserDetailsUseCase>(),
            get<GetAllCohortAndOfferingUseCase>(),
            get<GetAllTestimonialsUseCase>(),
            get<GetAllAnimatedVideosUseCase>(),
            get<GetAllPurchasedBatchesUseCase>(),
            get<GetTodaysScheduleUseCase>(),
            get<GetAllDemoSessionUseCase>(),
            get<BookDemoSessionNotifyUserUseCase>(),
            get<SubmitRatingUseCase>(),
            get<GetInviteUserDataUseCase>(),
            get<DownloadAndSaveImageUseCase>(),
            get<EnrollStudentUseCase>(),
            get<BookDemoSessionUseCase>(),
            get<GetSlotEnquiryUseCase>(),
            get<PostSlotEnquiryUseCase>(),
            get(),
            get<GetSlotsUseCase>(),
            get<AppPreferencesDataStore>(),
            get<Tracker>(),
            get<BuyNowLsqUseCase>()
        )
    }
    // LogoutUseCase gets UserRepository through the binding below, which is available here because
    // resolution happens only when this use case is first created.
    single {
        LogoutUseCase(get<UserRepository>())
    }
    single<UserApiService> {
        UserApiServiceImp(get<HttpClient>())
    }

    // Only the UserRepository interface is exposed, and its implementation is built from the
    // preferences store and the user API service.
    single<UserRepository> {
        UserRepositoryImp(
            get<AppPreferencesDataStore>(),
            get<UserApiService>()
        )
    }
    single<AppDataApiService> {
        AppDataApiServiceImp(get<HttpClient>())
    }

    single<AppDataRepository> {
        AppDataRepositoryImp(
            dataStore = get<AppPreferencesDataStore>(),
            appDataApiService = get<AppDataApiService>()
        )
    }

    // The first get() is typed by the first constructor parameter of BuyNowLsqUseCase.
    // GetPlansUseCases has to be supplied by another module loaded into the same container.
    single {
        BuyNowLsqUseCase(get(), get<GetPlansUseCases>())
    }
}
