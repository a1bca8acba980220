/*
 * Registers one shared SlotsService in Koin, built as SlotsServiceImpl from two dependencies that
 * Koin resolves.
 */
package com.fendavo.feature.slot.di

import com.fendavo.feature.slot.data.SlotsService
import com.fendavo.feature.slot.data.SlotsServiceImpl
import org.koin.dsl.module

val slotsModule = module {
    single<SlotsService> {
        SlotsServiceImpl(get(), get())
    }
}
