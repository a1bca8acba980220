/*
 * Passes every request unchanged to the next OkHttp interceptor and returns its response.
 */
package com.fenvovo.pluto

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

public class PlutoInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
