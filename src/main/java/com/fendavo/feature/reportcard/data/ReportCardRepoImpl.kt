/*
 * Fetches the report-card permission for a cohort as a cold Flow of Result, mapping the HTTP call
 * and each kind of failure to a DataError. The service response body is decoded as a
 * CjrApiResponse wrapping a nullable ReportPermissionModel, then the status and payload pick
 * success or a server error. Exceptions are caught by type, logged with Napier and mostly reported
 * to an optional tracker with the request URL, and the resulting Result is emitted.
 */
package com.fendavo.feature.reportcard.data

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.util.json
import com.fendavo.core.arch.domain.Result
import com.fendavo.di.TrackerProvider
import com.fendavo.feature.reportcard.data.model.ReportPermissionModel
import com.fendavo.feature.reportcard.data.remote.ReportCardService
import com.fendavo.feature.reportcard.domain.ReportCardRepo
import com.fendavo.core.arch.data.remote.dto.CjrApiResponse
import io.github.aakira.napier.Napier
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import java.io.IOException

class ReportCardRepoImpl(
    private val reportCardService: ReportCardService
) : ReportCardRepo {
    override suspend fun getReportCardPermission(cohortId: String): Flow<Result<ReportPermissionModel, DataError>> =
        flow {
            // Declared outside the try so the catch blocks can read its request URL; if the
            // service call itself throws, it stays null and the tracked URL becomes the text
            // "null".
            var response: HttpResponse? = null

            // A failing tracker lookup yields null, so tracking is skipped but the request still
            // runs.
            val tracker = try {
                TrackerProvider.tracker
            } catch (e: Exception) {
                null
            }

            val result: Result<ReportPermissionModel, DataError> = try {
                response = reportCardService.getReportCardPermissions(cohortId)
                // The body is decoded before the status is checked, so a non-JSON body on any
                // status ends in the SerializationException branch.
                val dtoResp = json.decodeFromString(
                    CjrApiResponse.serializer(ReportPermissionModel.serializer().nullable),
                    response.bodyAsText()
                )
                // 200, 201 or 202 with data gives Success; those statuses with null data give
                // UNKNOWN; any other status gives SERVER_ERROR with the body's error message or a
                // fallback text.
                if (response.status == HttpStatusCode.OK || response.status == HttpStatusCode.Created || response.status == HttpStatusCode.Accepted) dtoResp.data?.let {
                    Result.Success(
                        it
                    )
                } ?: Result.Error(DataError.Network.UNKNOWN) else Result.Error(
                    DataError.Network.SERVER_ERROR(dtoResp.error?.message ?: "Unknown Server Error")
                )

            } catch (e: IOException) {
                // I/O failures are reported as NO_INTERNET.
                tracker?.trackAPIExceptions(response?.request?.url.toString(),e)
                Napier.e(e.stackTraceToString())
                Result.Error(DataError.Network.NO_INTERNET)
            } catch (e: TimeoutCancellationException) {
                // Caught before the generic Exception branch so timeouts map to REQUEST_TIME_OUT.
                tracker?.trackAPIExceptions(response?.request?.url.toString(),e)
                Napier.e(e.stackTraceToString())
                Result.Error(DataError.Network.REQUEST_TIME_OUT)
            } catch (e: SerializationException) {
                Napier.e(e.stackTraceToString())
                tracker?.trackAPIExceptions(response?.request?.url.toString(),e)
                Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
            } catch (e: ClientRequestException) {
                // This branch must stay above ResponseException, which ClientRequestException
                // extends in Ktor; otherwise 4xx errors would skip the message matching below.
                try {
                    val dtoResp = json.decodeFromString(
                        CjrApiResponse.serializer(ReportPermissionModel.serializer().nullable),
                        e.response.bodyAsText()
                    )
                    var message = dtoResp.error?.message ?: ""
                    // Runs before the when, so an OTP message is matched as "OTP is incorrect" and
                    // falls to SERVER_ERROR.
                    if (message.contains("OTP")) {
                        message = "OTP is incorrect"
                    }
                    Napier.e(e.stackTraceToString())
                    when {
                        // Case-sensitive substring match, so "User Already Exists" also maps to
                        // ACCOUNT_ALREADY_EXISTS.
                        message.contains("User Already Exist") -> {
                            Result.Error(DataError.OnBoardingError.ACCOUNT_ALREADY_EXISTS)
                        }

                        message.contains("User does not exist") -> {
                            Result.Error(DataError.OnBoardingError.ACCOUNT_DOESNT_EXISTS)
                        }

                        else -> Result.Error(DataError.Network.SERVER_ERROR(message))
                    }
                } catch (e1: Exception) {
                    // An unreadable error body falls back to a generic SERVER_ERROR.
                    Result.Error(DataError.Network.SERVER_ERROR("Something went wrong. Please try again later."))
                }
            } catch (e: ResponseException) {
                // Other response errors are logged but not sent to the tracker; a missing error
                // message becomes an empty string.
                Napier.e(e.stackTraceToString())
                try {
                    val dtoResp = json.decodeFromString(
                        CjrApiResponse.serializer(ReportPermissionModel.serializer().nullable),
                        e.response.bodyAsText()
                    )
                    val message = dtoResp.error?.message ?: ""
                    Result.Error(DataError.Network.SERVER_ERROR(message))
                } catch (e1: Exception) {
                    Result.Error(DataError.Network.SERVER_ERROR("Something went wrong. Please try again later."))
                }
            } catch (e: Exception) {
                // Any remaining exception becomes UNKNOWN after tracking and logging.
                tracker?.trackAPIExceptions(response?.request?.url.toString(),e)
                Napier.e(e.stackTraceToString())
                Result.Error(DataError.Network.UNKNOWN)
            }
            // The result is rewrapped into a new Success or Error before being emitted to the
            // collector.
            when (result) {
                is Result.Error -> emit(Result.Error(result.error))
                is Result.Success -> emit(Result.Success(result.data))
            }
        }

}
