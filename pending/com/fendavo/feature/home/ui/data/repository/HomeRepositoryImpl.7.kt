package com.fendavo.feature.home.ui.data.repository

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.util.extractErrorMessage
import com.fendavo.core.arch.data.remote.util.handleClientRequestException
import com.fendavo.core.arch.data.remote.util.handleResponseException
import com.fendavo.core.arch.data.remote.util.json
import com.fendavo.core.arch.data.remote.util.logError
import com.fendavo.core.arch.domain.Result
import com.fendavo.di.TrackerProvider
import com.fendavo.feature.home.ui.data.mapper.toWeeklySchedule
import com.fendavo.feature.home.ui.data.remote.HomeApiService
import com.fendavo.feature.home.ui.data.remote.dto.weeklyschedule.WeeklyScheduleDto
import com.fendavo.feature.home.ui.domain.model.WeeklySchedule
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

class HomeRepositoryImpl(
    private val homeApiService: HomeApiService,
) : HomeRepository {
    override suspend fun getWeeklyBatches(
        batchId: String,
        startDate: String,
        endDate: String,
    ): Flow<Result<WeeklySchedule, DataError>> =
        flow {
            // If the tracker cannot be obtained, it is null and exception tracking is skipped, but
            // the request still runs.
            val tracker = try { TrackerProvider.tracker } catch (e: Exception) { null }
            // Declared outside the try so the catch blocks can report the request URL. If the call
            // throws before assignment, the endpoint becomes the string "null".
            var response: HttpResponse? = null

            val result = try {
                response = homeApiService.getWeeklySchedule(batchId, startDate, endDate)
                val bodyText = response.bodyAsText()

                // Only 200, 201 and 202 are decoded. Any other status, including other 2xx codes,
                // becomes SERVER_ERROR with the message taken from the body.
                if (response.status in listOf(HttpStatusCode.OK,HttpStatusCode.Created,HttpStatusCode.Accepted)) {
                    val dto = json.decodeFromString<WeeklyScheduleDto>(bodyText)
                    Result.Success(dto)
                } else {
                    val errorMessage = bodyText.extractErrorMessage()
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

            // Mapping and emit run outside the try, so an exception thrown by toWeeklySchedule
            // reaches the collector rather than becoming a Result.Error.
            when (result) {
                is Result.Success -> {
                    val domainModel = result.data.toWeeklySchedule()
                    emit(Result.Success(domainModel))
                }
                is Result.Error -> {
                    // Rewrapped because the caught result's success type is the DTO, not
                    // WeeklySchedule.
                    emit(Result.Error(result.error))
                }
            }
        }

}
