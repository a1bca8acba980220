/*
 * Declares two suspending remote calls that take the access token on each call and return the raw
 * HTTP response, leaving status checks and parsing to callers.
 */
package com.fendavo.core.appData.data.remote.apiService

import com.fendavo.core.appData.data.remote.dto.RatingRequestDto
import io.ktor.client.statement.HttpResponse

interface AppDataApiService{

    suspend fun getCategoryWiseShareMediaData(
        accessToken: String,
        category: String,
        res: String,
        mediaCategory: String
    ): HttpResponse

    suspend fun sendAppRating(
        accessToken: String,
        ratingRequestDto: RatingRequestDto
    ): HttpResponse

}
