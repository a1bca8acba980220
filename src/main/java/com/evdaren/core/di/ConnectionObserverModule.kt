/*
 * Supplies a Koin module that builds a fresh ConnectionObserver on every injection.
 */
package com.evdaren.core.di

import com.evdaren.core.utils.ConnectionObserver
import org.koin.dsl.module

fun connectionModule() = module {
    factory { ConnectionObserver() }
}
