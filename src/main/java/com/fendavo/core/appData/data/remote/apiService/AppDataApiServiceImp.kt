/*
 * Sends both remote calls through the injected Ktor client to the build-configured base URL. Each
 * request puts the caller's token in a Bearer authorization header and returns the response
 * unread.
 */
package com.fendavo.core.appData.data.remote.apiService

import com.fendavo.BuildKonfig
import com.fendavo.core.appData.data.remote.dto.RatingRequestDto
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders

class AppDataApiServiceImp(
    val httpClient: HttpClient
) : AppDataApiService {
    override suspend fun getCategoryWiseShareMediaData(
        accessToken: String,
        category: String,
        res: String,
        mediaCategory: String
    ): HttpResponse {
        return httpClient.get {
            // The category and res values become path segments and mediaCategory becomes a query
            // parameter, each inserted into the string exactly as given.
            url("${BuildKonfig.BASE_URL}/v1/sharemedia/category/$category/res/${res}?mediaCategory=${mediaCategory}")
            headers {
                append(HttpHeaders.Authorization, "Bearer ${accessToken}")
            }
        }
    }

    override suspend fun sendAppRating(
        accessToken: String,
        ratingRequestDto: RatingRequestDto
    ): HttpResponse {
        return httpClient.post{
            url("${BuildKonfig.BASE_URL}/v1/contact/rating")
            // The rating object is passed as the request body, and how it is turned into bytes
            // depends on how the client is set up.
            setBody(ratingRequestDto)
            headers {
                append(HttpHeaders.Authorization, "Bearer ${accessToken}")
            }
        }
    }
}
