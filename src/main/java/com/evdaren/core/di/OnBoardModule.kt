/*
 * Wires onboarding: a single data source on the PW-qualified client, plus use case and view model
 * factories, so each injection builds new instances sharing that data source.
 */
package com.evdaren.core.di

import com.evdaren.core.remote.OnBoardDataSource
import com.evdaren.core.remote.OnBoardDataSourceImpl
import com.evdaren.core.remote.OnBoardUseCase
import com.evdaren.core.remote.OnBoardViewModel
import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun onBoardModule() = module {
    single<OnBoardDataSource> {
        OnBoardDataSourceImpl(get<HttpClient>(named(ClientType.PW)))
    }
    factory<OnBoardUseCase> {
        OnBoardUseCase(get())
    }

    factory<OnBoardViewModel> {
        OnBoardViewModel(get())
    }
}
