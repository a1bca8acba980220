/*
 * Registers payment and slot dependencies with Koin so they can be injected by type. Services,
 * repositories and use cases are singletons, built lazily on first request and then shared. The
 * view model is a factory, so each request builds a new one.
 */
package com.fendavo.feature.payment.di

import com.fendavo.feature.chapter.data.remote.ChapterDetailApiService
import com.fendavo.feature.chapter.data.remote.ChapterDetailApiServiceImpl
import com.fendavo.feature.payment.data.PaymentsRepositoryImpl
import com.fendavo.feature.payment.data.remote.PaymentsAPIServiceImpl
import com.fendavo.feature.payment.data.remote.PaymentsApiService
import com.fendavo.feature.payment.domain.InvoiceDetailsUseCase
import com.fendavo.feature.payment.domain.OrderStatusUseCase
import com.fendavo.feature.payment.domain.PaymentsRepository
import com.fendavo.feature.payment.domain.UpcomingClassesUseCase
import com.fendavo.feature.payment.presentation.PaymentsViewModel
import com.fendavo.feature.slot.data.SlotsRepositoryImpl
import com.fendavo.feature.slot.data.SlotsService
import com.fendavo.feature.slot.data.SlotsServiceImpl
import com.fendavo.feature.slot.domain.EnrollSlotUseCase
import com.fendavo.feature.slot.domain.GetSlotEnquiryUseCase
import com.fendavo.feature.slot.domain.GetSlotsUseCase
import com.fendavo.feature.slot.domain.PostSlotEnquiryUseCase
import com.fendavo.feature.slot.domain.SlotsRepository
import org.koin.dsl.module

val paymentsModule = module {
    // Bound under the interface type, so a lookup must ask for ChapterDetailApiService; asking for
    // the Impl class finds no definition.
    single<ChapterDetailApiService> {
        ChapterDetailApiServiceImpl(
            get()
        )
    }
    single<PaymentsApiService> {
        PaymentsAPIServiceImpl(
            get()
        )
    }
    // Each get() is matched by its constructor parameter's type, and singles are built lazily, so
    // the order of declarations in this module does not matter.
    single<PaymentsRepository> {
        PaymentsRepositoryImpl(
            get(),
            get(),
            get(),
        )
    }
    single {
        OrderStatusUseCase(
            get(),
        )
    }
    single {
        UpcomingClassesUseCase(
            get(),
        )
    }
    single {
        InvoiceDetailsUseCase(
            get(),
        )
    }
    single<SlotsService> {
        SlotsServiceImpl(
            get(),
            get(),
        )
    }
    single<SlotsRepository> {
        SlotsRepositoryImpl(
            get(),
        )
    }
    single {
        GetSlotsUseCase(
            get(),
        )
    }
    single {
        PostSlotEnquiryUseCase(
            get(),
        )
    }
    single {
        GetSlotEnquiryUseCase(
            get(),
        )
    }
    single {
        EnrollSlotUseCase(
            get(),
        )
    }

    // Every request returns a fresh instance. If any of the nine get() types is declared in no
    // loaded module, the failure appears only when the view model is requested.
    factory {
        PaymentsViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
}
