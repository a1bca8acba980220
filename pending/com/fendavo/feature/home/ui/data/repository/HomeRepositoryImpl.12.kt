package com.fendavo.feature.home.ui.data.repository

import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.util.extractErrorMessage
import com.fendavo.core.arch.data.remote.util.handleClientRequestException
import com.fendavo.core.arch.data.remote.util.handleResponseException
import com.fendavo.core.arch.data.remote.util.json
import com.fendavo.core.arch.data.remote.util.logError
import com.fendavo.core.arch.domain.Result
import com.fendavo.di.TrackerProvider
import com.fendavo.feature.home.ui.data.remote.HomeApiService
import com.fendavo.feature.home.ui.data.remote.dto.ratings.request.SubmitRatingRequestDto
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException
import java.io.IOException

class HomeRepositoryImpl(
    private val homeApiService: HomeApiService,
    private val dataStore: AppPreferencesDataStore
) : HomeRepository {

    // Reads the access token, posts the rating, decodes the response and maps
    // every failure to a Result error, tracking most of them on the way.
    override fun submitRating(
        feedback: String,
        rating: Int,
        typeId: String
    ): Flow<Result<GeneralResponse, DataError>> = flow {
        // If the tracker cannot be obtained, tracking is skipped and the rating is still sent.
        val tracker = try { TrackerProvider.tracker } catch (_: Exception) { null }
        // Declared outside the try so track can read the request URL. Before the call returns it
        // is null, and the reported URL is the text "null".
        var response: HttpResponse? = null

        suspend fun track(e: Exception) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
        }

        // ClientRequestException is a subclass of ResponseException, so its catch must stay above
        // it. Both catch all Exceptions last. Those two branches neither track nor log.
        val result = try {
            // A missing token is sent as an empty string.
            val token = dataStore.getAccessToken().first() ?: ""
            val requestDto = SubmitRatingRequestDto(feedback, rating, "BATCH_SUBJECT_SCHEDULE", typeId)
            response = homeApiService.submitRating(token, requestDto)
            val responseText = response.bodyAsText()
            // Only 200, 201 and 202 are decoded. Any other status, such as 204, becomes
            // SERVER_ERROR carrying the message taken from the body.
            when (response.status) {
                HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted -> {
                    val data = json.decodeFromString<GeneralResponse>(responseText)
                    Result.Success(data)
                }
                else -> Result.Error(DataError.Network.SERVER_ERROR(responseText.extractErrorMessage()))
            }
        }
        catch (e: IOException)                      { track(e); logError(e); Result.Error(DataError.Network.NO_INTERNET) }
        catch (e: TimeoutCancellationException)     { track(e); logError(e); Result.Error(DataError.Network.REQUEST_TIME_OUT) }
        catch (e: SerializationException)           { logError(e); track(e); Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later.")) }
        catch (e: ClientRequestException)           { e.handleClientRequestException() }
        catch (e: ResponseException)                { e.handleResponseException() }
        catch (e: Exception)                        { track(e); logError(e); Result.Error(DataError.Network.UNKNOWN) }
        // Exactly one result is emitted, and each new collection sends the request again.
        emit(result)
    }

}
