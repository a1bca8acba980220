/*
 * Wires the batch-detail feature into Koin, chaining the API service into the repository, the
 * repository into the use cases, and those into the screen's view model. The service, repository
 * and use cases are singletons, shared for the life of the Koin container, while the view model is
 * a factory, rebuilt on every resolution. Koin creates each definition lazily on first request, so
 * declaration order here does not matter.
 */
package com.fendavo.feature.detailbatch.di

import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.remoteConfig.RemoteConfigRepository
import com.fendavo.core.user.data.repository.UserRepository
import com.fendavo.feature.detailbatch.data.remote.BatchDetailApiService
import com.fendavo.feature.detailbatch.data.remote.BatchDetailApiServiceImpl
import com.fendavo.feature.detailbatch.data.repository.BatchDetailRepositoryImpl
import com.fendavo.feature.detailbatch.domain.BatchDetailRepository
import com.fendavo.feature.detailbatch.domain.GetAllChaptersUseCase
import com.fendavo.feature.detailbatch.domain.GetBatchDetailUseCase
import com.fendavo.feature.detailbatch.domain.GetDemoVideoUseCase
import com.fendavo.feature.detailbatch.domain.GetFaqUseCase
import com.fendavo.feature.detailbatch.domain.GetTeacherDetailUseCase
import com.fendavo.feature.detailbatch.presentation.DetailedBatchViewModel
import com.fendavo.feature.home.ui.data.repository.HomeRepository
import com.fendavo.feature.home.ui.domain.BuyNowLsqUseCase
import com.fendavo.feature.home.ui.domain.EnrollStudentUseCase
import com.fendavo.feature.home.ui.domain.GetTodaysScheduleUseCase
import com.fendavo.feature.home.ui.domain.SubmitRatingUseCase
import com.fendavo.feature.slot.domain.EnrollSlotUseCase
import com.fendavo.feature.slot.domain.GetSlotEnquiryUseCase
import com.fendavo.feature.slot.domain.GetSlotsUseCase
import com.fendavo.feature.slot.domain.PostSlotEnquiryUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

val detailedBatchModule: Module = module {
    // A bare get() resolves by the constructor parameter's inferred type, so changing that
    // parameter's type changes which definition is injected.
    single<BatchDetailApiService> { BatchDetailApiServiceImpl(get()) }
    single<BatchDetailRepository> { BatchDetailRepositoryImpl(get(), get()) }
    // The explicit type arguments pin each argument to a specific binding rather than relying on
    // inference.
    single { GetBatchDetailUseCase(get<HomeRepository>(), get<RemoteConfigRepository>()) }
    single { GetFaqUseCase(get()) }
    single { GetDemoVideoUseCase(get()) }
    single { GetTeacherDetailUseCase(get()) }
    single { GetAllChaptersUseCase(get()) }
    // Arguments are positional and must follow the constructor's parameter order. Home, slot, user
    // and preference types are not declared in this module, so Koin looks them up in other loaded
    // modules and throws when the view model is resolved if none declares them.
    factory {
        DetailedBatchViewModel(
            get<GetBatchDetailUseCase>(),
            get<GetFaqUseCase>(),
            get<GetDemoVideoUseCase>(),
            get<GetTeacherDetailUseCase>(),
            get<GetAllChaptersUseCase>(),
            get<GetTodaysScheduleUseCase>(),
            get<AppPreferencesDataStore>(),
            get<SubmitRatingUseCase>(),
            get<EnrollStudentUseCase>(),
            get<GetSlotEnquiryUseCase>(),
            get<PostSlotEnquiryUseCase>(),
            get<EnrollSlotUseCase>(),
            get<GetSlotsUseCase>(),
            get<AppPreferencesDataStore>(),
            get<UserRepository>(),
            get(),  // Tracker (analytics)
            get<BuyNowLsqUseCase>()
        )
    }
}
