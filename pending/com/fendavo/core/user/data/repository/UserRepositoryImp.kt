package com.fendavo.core.user.data.repository

import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.util.extractErrorMessage
import com.fendavo.core.arch.data.remote.util.getJson
import com.fendavo.core.arch.data.remote.util.handleClientRequestException
import com.fendavo.core.arch.data.remote.util.handleResponseException
import com.fendavo.core.arch.data.remote.util.logError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.user.data.mapper.toAllCohorts
import com.fendavo.core.user.data.remote.apiService.UserApiService
import com.fendavo.core.user.domain.model.AllCohorts
import com.fendavo.core.user.domain.model.User
import com.fendavo.di.TrackerProvider
import com.fendavo.feature.onboarding.data.remote.dto.cohort.AllCohortsDto
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import java.io.IOException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Repository operations for the current user, login, and the list of cohorts.
 */
class UserRepositoryImp(
    private val dataStore: AppPreferencesDataStore,
    private val userApiService: UserApiService
) : UserRepository {

    // region Auth
    override suspend fun login(
        userName: String,
        password: String
    ): Flow<Result<User, DataError>> = flow {
    }
    // endregion

    override fun getCurrentUser(): Flow<User> {
        return dataStore.getUser()
    }

    override suspend fun saveCurrentUser(user: User) {
        dataStore.saveUser(Json.encodeToString(user))
    }

    override fun getAllCohorts(): Flow<Result<AllCohorts, DataError>> = flow {
        // A tracker that cannot be obtained must not block the fetch; tracking is then skipped.
        val tracker: Tracker? = try {
            TrackerProvider.getTracker()
        } catch (_: Exception) {
            null
        }
        // Declared outside the try so the catch blocks can report the URL. If the call failed
        // before a response existed, the reported URL is the string "null".
        var response: HttpResponse? = null

        val result: Result<AllCohortsDto, DataError.Network> = try {
            response = userApiService.getAllCohorts()
            val responseString = response.bodyAsText()

            // Only 200, 201 and 202 are decoded. Any other status that reaches here, 204 included,
            // becomes SERVER_ERROR with the message taken from the body.
            if (response.status in listOf(
                    HttpStatusCode.OK,
                    HttpStatusCode.Created,
                    HttpStatusCode.Accepted
                )
            ) {
                Result.Success(
                    getJson().decodeFromString(
                        AllCohortsDto.serializer(),
                        responseString
                    )
                )
            } else {
                Result.Error(
                    DataError.Network.SERVER_ERROR(extractErrorMessage(responseString))
                )
            }
        } catch (e: IOException) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: ClientRequestException) {
            // ClientRequestException extends ResponseException, so this catch must stay above the
            // ResponseException one or 4xx responses would never reach their own handler.
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException must be caught before the general Exception branch so a
            // timeout maps to REQUEST_TIME_OUT rather than UNKNOWN.
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            logError(e)
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }

        // Saving and emitting happen outside the try, so a failure in saveCohort or in a
        // downstream collector propagates instead of being reported as a network error.
        when (result) {
            is Result.Success -> {
                val allCohorts = result.data.toAllCohorts()
                // Only the cohort list is cached; the other fields keep their defaults.
                dataStore.saveCohort(Json.encodeToString(AllCohorts(allCohorts.cohorts)))
                // The cohorts are cached before they are emitted.
                emit(Result.Success(allCohorts))
            }

            is Result.Error -> {
                emit(Result.Error(result.error))
            }
        }
    }

}
