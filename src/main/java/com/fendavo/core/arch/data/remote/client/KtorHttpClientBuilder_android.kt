/*
 * Supplies the Android OkHttp engine used as the builder's default, so every call passes through
 * PlutoInterceptor.
 */
package com.fendavo.core.arch.data.remote.client

import com.fenvovo.pluto.PlutoInterceptor
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp

fun getKtorHttpClientEngine(): HttpClientEngine {
    return OkHttp.create {
        // Add Pluto Interceptor
        addInterceptor(PlutoInterceptor())
    }
}
