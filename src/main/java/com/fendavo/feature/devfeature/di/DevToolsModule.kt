/*
 * Registers a Koin factory that builds a new DevToolsViewModel on each request and injects its one
 * dependency.
 */
package com.fendavo.feature.devfeature.di

import com.fendavo.feature.devfeature.presentation.DevToolsViewModel
import org.koin.dsl.module

val devToolsModule = module {
    factory {
        DevToolsViewModel(
            get()
        )
    }
}
