/*
 * Builds the HTTP client and Retrofit service for SDK events, each lazily and once per instance.
 * The client's interceptor reads the fendavo.server system property on every request: unset, the
 * request goes out unchanged; set, the URL is rebuilt as <server>/auth/events.
 */
package com.prirador.v2.android.sdk.network.api

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds the event service. Events go to [EventAPI.EVENT_API_BASE_URL]; the system property
 * "fendavo.server" (e.g. http://127.0.0.1:PORT) sends them to its /auth/events instead.
 */
internal class EventApiManager {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val server = System.getProperty("fendavo.server")
            if (server == null) {
                chain.proceed(request)
            } else {
                // Only the original query string is kept. The original path is dropped, while
                // method, headers and body stay as they were.
                val url = "$server/auth/events".toHttpUrl().newBuilder().query(request.url.query).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
        }.build()
    }

    val eventApi: EventAPI by lazy {
        Retrofit.Builder()
            .baseUrl(EventAPI.EVENT_API_BASE_URL.toHttpUrl())
            .client(client)
            .build()
            .create(EventAPI::class.java)
    }
}
