package com.fendavo.feature.onboarding.di

import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.user.data.repository.UserRepository
import com.fendavo.feature.dashbaord.PriraDorHelper
import com.fendavo.feature.onboarding.data.remote.OnBoardingApiService
import com.fendavo.feature.onboarding.data.remote.OnBoardingApiServiceImpl
import com.fendavo.feature.onboarding.data.repository.OnBoardingRepository
import com.fendavo.feature.onboarding.data.repository.OnBoardingRepositoryImpl
import com.fendavo.feature.onboarding.domain.GetAllCohortsUseCase
import com.fendavo.feature.onboarding.domain.GetOtpForLoginUseCase
import com.fendavo.feature.onboarding.domain.GetOtpForSignUpUseCase
import com.fendavo.feature.onboarding.domain.GetPrivateProfileUseCase
import com.fendavo.feature.onboarding.domain.GetPwSelfUserUseCase
import com.fendavo.feature.onboarding.domain.OtpNotReceivedUseCase
import com.fendavo.feature.onboarding.domain.ResendOtpUseCase
import com.fendavo.feature.onboarding.domain.UpdateProfileUseCase
import com.fendavo.feature.onboarding.domain.VerifyPriraDorTokenUseCase
import com.fendavo.feature.onboarding.domain.VerifyOtpUseCase
import com.fendavo.feature.onboarding.presentation.onboarding.OnBoardingViewModel
import com.fendavo.feature.onboarding.presentation.personalisation.PersonalisationViewModel
import com.fendavo.feature.onboarding.presentation.verifyotp.VerifyOtpViewModel
import com.fendavo.feature.profile.domain.model.CheckUserExistingUseCase
import io.ktor.client.HttpClient
import org.koin.dsl.module

val onBoardingModule = module {

    // A factory builds a new OnBoardingViewModel on every request. Each positional get() is
    // resolved by its parameter type, so every one of the nine types needs exactly one definition
    // among the loaded modules, or creation fails at runtime.
    factory { OnBoardingViewModel(get(),get(),get(),get(),get(),get(),get(),get(),get()) }
    // Thirteen type-resolved dependencies. Adding a constructor parameter without a matching
    // definition fails only when this ViewModel is first requested.
    factory { VerifyOtpViewModel(get(),get(),get(),get(),get(),get(),get(),get(),get(),get(),get(),get(),get()) }
    // One driver for the process: PriradorSDK is a single object, and the screens share its answers.
    single { PriraDorHelper() }
    // Bound only as the interface type, so a request for OnBoardingApiServiceImpl itself would not
    // resolve.
    single<OnBoardingApiService> { OnBoardingApiServiceImpl(get<HttpClient>(), get<AppPreferencesDataStore>()) }
    single<OnBoardingRepository> { OnBoardingRepositoryImpl(get<OnBoardingApiService>(),get<AppPreferencesDataStore>()) }

    single { OtpNotReceivedUseCase(onBoardingRepository = get<OnBoardingRepository>()) }
    // UserRepository is not declared in this module, so a module loaded alongside it must provide
    // it.
    single { GetAllCohortsUseCase(onBoardingRepository = get<UserRepository>()) }
    single { GetOtpForLoginUseCase(onBoardingRepository = get<OnBoardingRepository>()) }
    single { GetOtpForSignUpUseCase(onBoardingRepository = get<OnBoardingRepository>()) }
    single { ResendOtpUseCase(onBoardingRepository = get<OnBoardingRepository>()) }
    single { VerifyOtpUseCase(onBoardingRepository = get<OnBoardingRepository>()) }
    single { GetPrivateProfileUseCase(onBoardingRepository = get<UserRepository>()) }
    single { GetPwSelfUserUseCase(onBoardingRepository = get<UserRepository>()) }
    single { UpdateProfileUseCase(userRepository = get<UserRepository>()) }
    single { VerifyPriraDorTokenUseCase(onBoardingRepository = get<OnBoardingRepository>()) }
    single { CheckUserExistingUseCase(userRepository = get<UserRepository>()) }

    // Named arguments keep this wiring correct if the constructor's parameter order changes.
    factory {
        PersonalisationViewModel(
            getAllCohortsUseCase = get<GetAllCohortsUseCase>(),
            updateProfileUseCase = get<UpdateProfileUseCase>(),
            dataStore = get<AppPreferencesDataStore>(),
            tracker = get<Tracker>()
        )
    }

}
