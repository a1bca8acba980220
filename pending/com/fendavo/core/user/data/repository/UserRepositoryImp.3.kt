package com.fendavo.core.user.data.repository

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.util.extractErrorMessage
import com.fendavo.core.arch.data.remote.util.handleClientRequestException
import com.fendavo.core.arch.data.remote.util.handleResponseException
import com.fendavo.core.arch.data.remote.util.json
import com.fendavo.core.arch.data.remote.util.logError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.user.data.remote.apiService.UserApiService
import com.fendavo.core.user.data.remote.request.UpdateCohortRequest
import com.fendavo.di.TrackerProvider
import com.fendavo.feature.onboarding.data.mapper.toGeneralResponse
import com.fendavo.feature.onboarding.data.remote.dto.auth.GeneralResponseForPwAuth
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import java.io.IOException

class UserRepositoryImp(
    val userApiService: UserApiService
) : UserRepository {

    // Sends the cohort update and emits the mapped outcome; failures are logged and reported to the tracker.
    override fun updateCohort(cohortId: String): Flow<Result<GeneralResponse, DataError>> = flow {
        // A failing tracker lookup is swallowed so the request still runs; track() then does
        // nothing.
        val tracker = try {
            TrackerProvider.getTracker()
        } catch (e: Exception) {
            null
        }
        var response: HttpResponse? = null
        
        suspend fun track(e: Exception) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
        }
        
        val result: Result<GeneralResponseForPwAuth, DataError> = try {
            val resp = userApiService.updateCohort(UpdateCohortRequest(cohortId))
            // Stored before reading the body, so a failure while reading can still be tracked with
            // the request URL; if the call itself throws, the URL is reported as "null".
            response = resp
            val bodyText = resp.bodyAsText()

            // Only 200, 201 and 202 decode the body; any other status, including other 2xx codes,
            // becomes SERVER_ERROR with the message extracted from the body.
            if (resp.status in setOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                val data = json.decodeFromString<GeneralResponseForPwAuth>(bodyText)
                Result.Success(data)
            } else {
                val errorMessage = extractErrorMessage(bodyText)
                Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
            }
        } catch (e: IOException) {
            track(e)
            logError(e)
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            track(e)
            logError(e)
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            logError(e)
            track(e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            track(e)
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }
        
        // Exactly one item is emitted; success data is mapped to the domain model.
        if (result is Result.Success) {
            // Map using toGeneralResponse to return GeneralResponse
            val response = result.data.toGeneralResponse()
            emit(Result.Success(response))
        }
        if (result is Result.Error) {
            emit(Result.Error(result.error))
        }
    }
}
