/*
 * Declares the event endpoint as a Retrofit GET whose URL defaults to the event host and whose
 * parameters come entirely from the query map.
 */
package com.prirador.v2.android.sdk.network.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface EventAPI {
    companion object {
        const val EVENT_API_BASE_URL = "https://events.authprovider.example"
    }

    @GET
    suspend fun pushEvent(
        @Url url: String = EVENT_API_BASE_URL,
        @QueryMap queryMap: Map<String, String>): Response<Unit>
}
