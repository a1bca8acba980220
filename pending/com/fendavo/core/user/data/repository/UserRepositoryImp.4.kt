package com.fendavo.core.user.data.repository

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.util.extractErrorMessage
import com.fendavo.core.arch.data.remote.util.handleClientRequestException
import com.fendavo.core.arch.data.remote.util.handleResponseException
import com.fendavo.core.arch.data.remote.util.json
import com.fendavo.core.arch.data.remote.util.logError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.user.data.remote.apiService.UserApiService
import com.fendavo.core.user.data.remote.request.UsersRequest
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
import java.io.IOException

class UserRepositoryImp(
    val userApiService: UserApiService
) : UserRepository {
    override fun users(
        grade: String,
        firstName: String,
        lastName: String
    ): Flow<Result<GeneralResponse, DataError>> {
        // This is a cold flow: each collection sends a new request and emits exactly one Result.
        return flow {
            // The tracker is optional; failures to obtain it are ignored
            val tracker = try {
                TrackerProvider.tracker
            } catch (e: Exception) {
                null
            }

            // Declared outside the try so the catch blocks can report the URL. If the call fails
            // before a response exists, the endpoint is reported as the string "null".
            var response: HttpResponse? = null
            val result: Result<GeneralResponseForPwAuth, DataError.Network> =
                try {

                    // A grade of "5" becomes the className "Class 5".
                    val requestBody = UsersRequest(
                        className = "Class $grade",
                        firstName = firstName,
                        lastName = lastName
                    )

                    response = userApiService.users(requestBody)
                    // The body is read once as text so that both the decode and the error message
                    // can use it.
                    val rawBody = response.bodyAsText()

                    // Only 200, 201 and 202 count as success. Any other status, including 204,
                    // takes the error path with a message extracted from the body.
                    if (response.status in listOf(
                            HttpStatusCode.OK,
                            HttpStatusCode.Created,
                            HttpStatusCode.Accepted
                        )
                    ) {
                        val apiResponse =
                            json.decodeFromString<GeneralResponseForPwAuth>(rawBody)
                        Result.Success(apiResponse)
                    } else {
                        val errorMessage = rawBody.extractErrorMessage()
                        Result.Error(DataError.Network.SERVER_ERROR(errorMessage))

                    }

                } catch (e: IOException) {
                    tracker?.trackAPIExceptions(
                        endpoint = response?.request?.url.toString(),
                        exception = e
                    )
                    e.logError()
                    Result.Error(DataError.Network.NO_INTERNET)
                } catch (e: TimeoutCancellationException) {
                    tracker?.trackAPIExceptions(
                        endpoint = response?.request?.url.toString(),
                        exception = e
                    )
                    e.logError()
                    Result.Error(DataError.Network.REQUEST_TIME_OUT)
                } catch (e: SerializationException) {
                    e.logError()
                    tracker?.trackAPIExceptions(
                        endpoint = response?.request?.url.toString(),
                        exception = e
                    )
                    Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
                } catch (e: ClientRequestException) {
                    // In Ktor, ClientRequestException is a subclass of ResponseException, so it
                    // must be caught first to reach its own handler. Both are caught before the
                    // generic Exception.
                    e.handleClientRequestException()
                } catch (e: ResponseException) {
                    e.handleResponseException()
                } catch (e: Exception) {
                    tracker?.trackAPIExceptions(
                        endpoint = response?.request?.url.toString(),
                        exception = e
                    )
                    e.logError()
                    Result.Error(DataError.Network.UNKNOWN)
                }

            // Success data is mapped to the domain model, and errors are passed on unchanged.
            if (result is Result.Success) {
                emit(Result.Success(result.data.toGeneralResponse()))
            }
            if (result is Result.Error) {
                emit(Result.Error(result.error))
            }
        }
    }

}
