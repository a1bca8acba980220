/*
 * Registers the profile feature's use cases and view models with Koin for injection by type.
 * Definitions made with factory give a new instance on every request, while those made with single
 * are created once and shared for the life of the Koin context.
 */
package com.fendavo.feature.profile.di

import com.fendavo.core.appData.data.repository.AppDataRepository
import com.fendavo.feature.profile.domain.DeactivateAccountUseCase
import com.fendavo.feature.profile.domain.DownloadAndSaveImageUseCase
import com.fendavo.feature.profile.domain.GetCurrentUserUseCase
import com.fendavo.feature.profile.domain.GetInviteUserDataUseCase
import com.fendavo.feature.profile.domain.GetOtpForAccountDeletionUseCase
import com.fendavo.feature.profile.domain.GetUserDetailsUseCase
import com.fendavo.feature.profile.domain.VerifyOtpForAccountDeletionUseCase
import com.fendavo.feature.profile.presentation.appSetings.ProfileAppSettingsViewModel
import com.fendavo.feature.profile.presentation.deleteAccount.ProfileDeleteAccountViewModel
import com.fendavo.feature.profile.presentation.landing.ProfileLandingViewModel
import com.fendavo.feature.profile.presentation.settings.ProfileSettingsViewModel
import org.koin.dsl.module

val profileModule = module {
    // Each get() is resolved from the constructor parameter's type when this factory runs, so a
    // type with no definition fails then rather than at module load.
    factory {
        GetInviteUserDataUseCase(get(), get())
    }
    factory {
        GetUserDetailsUseCase(get())
    }
    factory {
        // Named arguments pair each get() with its parameter; only the repository states its type
        // explicitly.
        ProfileLandingViewModel(
            appDataRepository = get<AppDataRepository>(),
            userRepository = get(),
            getUserDetailsUseCase = get(),
            getInviteUserDataUseCase = get(),
            updateProfileUseCase = get(),
            downloadAndSaveImageUseCase = get(),
            dataStore = get(),
            tracker = get(),
            reportCardUseCase = get()
        )
    }

    factory {
        ProfileSettingsViewModel(get(), get(), get())
    }

    // Created on first request and reused, so any state it holds is shared by all callers.
    single {
        GetCurrentUserUseCase(get())
    }

    single {
        DownloadAndSaveImageUseCase(get(), get())
    }

    // A new instance is made on every request even though it takes no dependencies.
    factory { ProfileAppSettingsViewModel() }

    factory {
        ProfileDeleteAccountViewModel(get(), get(), get(), get(), get())
    }

    single {
        GetOtpForAccountDeletionUseCase(userRepository = get())
    }

    single {
        VerifyOtpForAccountDeletionUseCase(userRepository = get())
    }

    single {
        DeactivateAccountUseCase(userRepository = get())
    }
}
