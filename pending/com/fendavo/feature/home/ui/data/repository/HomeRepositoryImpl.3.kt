package com.fendavo.feature.home.ui.data.repository

import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.util.extractErrorMessage
import com.fendavo.core.arch.data.remote.util.handleClientRequestException
import com.fendavo.core.arch.data.remote.util.handleResponseException
import com.fendavo.core.arch.data.remote.util.json
import com.fendavo.core.arch.data.remote.util.logError
import com.fendavo.core.arch.domain.Result
import com.fendavo.di.TrackerProvider
import com.fendavo.feature.home.ui.data.mapper.toAllTestimonials
import com.fendavo.feature.home.ui.data.remote.HomeApiService
import com.fendavo.feature.home.ui.data.remote.dto.testimonial.TestimonialsDto
import com.fendavo.feature.home.ui.domain.model.AllTestimonials
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import java.io.IOException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException

class HomeRepositoryImpl(
    private val homeApiService: HomeApiService,
    private val dataStore : AppPreferencesDataStore
) : HomeRepository {

    // Reads the access token, fetches the cohort's testimonials, maps the response
    // and reports failures to the tracker.
    override fun getAllTestimonials(
        cohortId: String
    ): Flow<Result<AllTestimonials, DataError>> = flow {
        // Stays null until the call returns, so a failure before that reports the URL as the text
        // "null".
        var response: HttpResponse? = null
        // If the tracker lookup throws, tracking is skipped but the fetch still runs.
        val tracker: Tracker? = try {
            TrackerProvider.getTracker()
        } catch (e: Exception) {
            null
        }

        // Reports the failed call with the request URL, when a response was received
        suspend fun trackFailure(e: Exception) {
            if (tracker != null) {
                val url = response?.request?.url
                tracker.trackAPIExceptions(url.toString(), e)
            }
        }

        val result: Result<TestimonialsDto, DataError> = try {
            val token = dataStore.getAccessToken().first()
            val httpResponse = homeApiService.getAllTestimonials(cohortId, token.orEmpty())
            // Stored before the body is read, so failures while reading or decoding can report the
            // request URL.
            response = httpResponse
            val jsonString = httpResponse.bodyAsText()
            // Only 200, 201 and 202 are decoded. Any other status, including other 2xx codes,
            // becomes a server error carrying the message taken from the body.
            if (httpResponse.status in listOf(
                    HttpStatusCode.OK,
                    HttpStatusCode.Created,
                    HttpStatusCode.Accepted
                )
            ) {
                val model = json.decodeFromString<TestimonialsDto>(jsonString)
                Result.Success(model)
            } else {
                val errorMessage = extractErrorMessage(jsonString)
                Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
            }
        } catch (e: IOException) {
            trackFailure(e)
            logError(e)
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            trackFailure(e)
            logError(e)
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            logError(e)
            trackFailure(e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            trackFailure(e)
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }

        // Each collection emits exactly one value, either the mapped success or the error.
        if (result is Result.Success) {
            emit(Result.Success(result.data.toAllTestimonials()))
        }
        if (result is Result.Error) {
            emit(Result.Error(result.error as DataError.Network))
        }
    }

}
