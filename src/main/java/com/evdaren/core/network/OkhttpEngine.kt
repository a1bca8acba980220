/*
 * Builds a new Ktor OkHttp engine, with a PlutoInterceptor added, each time the property is read.
 */
package com.evdaren.core.network

import com.fenvovo.pluto.PlutoInterceptor
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp

val httpClientEngine: HttpClientEngine
    get() = OkHttp.create {
        addInterceptor(
            PlutoInterceptor()
        )
    }
