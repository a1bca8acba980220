/*
 * Declares one GET to a caller-supplied absolute URL, returning the raw response body as a String.
 */
package com.prirador.v2.android.sdk.network.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface SekuraAPI {

    @Headers("Content-Type: application/json")
    @GET
    suspend fun makeSNARequest(@Url url: String): Response<String>
}
