/*
 * Registers four long-lived coroutine scopes in Koin, each keyed by a DispatcherType qualifier.
 */
package com.evdaren.core.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun coroutineModule(): Module = module {
    single(named(DispatcherType.DEFAULT)) {
        // SupervisorJob keeps one failing child from cancelling its sibling coroutines.
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
    single(named(DispatcherType.MAIN)) {
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }
    single(named(DispatcherType.IO)) {
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
    single(named(DispatcherType.MAIN_IMMEDIATE)) {
        // Runs at once when already on the main thread, without re-dispatching.
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }
}
