/*
 * Declares a Koin module that wires the chapter-detail screen: API services feed repositories,
 * repositories feed use cases, and these are injected into ChapterDetailViewModel. Each get() is
 * resolved by the expected parameter type when the instance is created, so the order of
 * definitions inside the module does not matter. Every requested type must be declared in some
 * loaded module, or resolution fails when the instance is first built.
 */
package com.fendavo.feature.chapter.di

import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.user.data.remote.apiService.UserApiService
import com.fendavo.core.user.data.remote.apiService.UserApiServiceImp
import com.fendavo.core.user.data.repository.UserRepository
import com.fendavo.core.user.data.repository.UserRepositoryImp
import com.fendavo.feature.chapter.data.ChapterDetailsRepositoryImpl
import com.fendavo.feature.chapter.data.remote.ChapterDetailApiService
import com.fendavo.feature.chapter.data.remote.ChapterDetailApiServiceImpl
import com.fendavo.feature.chapter.domain.ChapterDetailRepository
import com.fendavo.feature.chapter.domain.DHASolUseCase
import com.fendavo.feature.chapter.domain.GetChapterPdfUseCase
import com.fendavo.feature.chapter.domain.GetClassNotesUseCase
import com.fendavo.feature.chapter.domain.GetLecturesUseCase
import com.fendavo.feature.chapter.presentation.ChapterDetailViewModel
import com.fendavo.feature.home.ui.data.remote.HomeApiService
import com.fendavo.feature.home.ui.data.remote.HomeApiServiceImpl
import com.fendavo.feature.home.ui.data.repository.HomeRepository
import com.fendavo.feature.home.ui.data.repository.HomeRepositoryImpl
import com.fendavo.feature.home.ui.domain.BuyNowLsqUseCase
import com.fendavo.feature.home.ui.domain.EnrollStudentUseCase
import org.koin.dsl.module

val chaptersModule = module {
    // Bound under the interface type, so get() for ChapterDetailApiService finds it, while a
    // request for the Impl class itself would not match.
    single<ChapterDetailApiService> { ChapterDetailApiServiceImpl(get()) }
    single<UserApiService> { UserApiServiceImp(get()) }
    single<HomeApiService> { HomeApiServiceImpl(get()) }

    // single keeps one shared repository instance for the container's lifetime.
    single<ChapterDetailRepository> {ChapterDetailsRepositoryImpl(get(),get())  }
    single<UserRepository> {
        UserRepositoryImp(
            get(),
            get(),
        )
    }
    single<HomeRepository> {
        HomeRepositoryImpl(get(), get())
    }

    single { GetLecturesUseCase(get()) }
    single { DHASolUseCase(get()) }
    single { GetChapterPdfUseCase(get()) }
    single { GetClassNotesUseCase(get()) }
    single { EnrollStudentUseCase(get()) }

    // factory builds a new ViewModel on every request, and its nine get() calls are matched to
    // constructor parameters by type.
    factory {
        ChapterDetailViewModel(get(), get(), get(), get(), get(),get(),get(),get(),get())
    }
}
