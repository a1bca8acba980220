/*
 * Provides one shared engine and two HttpClient singletons distinguished by named qualifiers, so
 * callers must request the qualifier they need.
 */
package com.evdaren.core.di

import com.evdaren.core.network.httpClientEngine
import com.evdaren.core.network.client.getBasicHttpClient
import com.evdaren.core.network.client.mapChildToParentClient
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import org.koin.core.qualifier.named
import org.koin.dsl.module

const val TIMEOUT_DURATION = 30_000L

fun networkModule() = module {

    single<HttpClientEngine> {
        httpClientEngine
    }


    // Both arguments are resolved by type from the container on first request.
    single<HttpClient>(named(ClientType.MAP_CHILD_TO_PARENT_CLIENT)) {
        mapChildToParentClient(get(), get())
    }

    single<HttpClient>(named(ClientType.PW)) {
        getBasicHttpClient(get())
    }
}
