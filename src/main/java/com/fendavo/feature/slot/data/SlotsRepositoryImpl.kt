/*
 * Turns the raw HTTP responses from SlotsService into Result values for listing slots, enrolling
 * in one, counting slot enquiries and raising one. Each method returns a cold flow that, when
 * collected, makes one request, folds the success value, server errors and caught exceptions into
 * a single Result, and then emits it. Only statuses 200, 201 and 202 count as success.
 * getAvailableSlots decodes a SlotsApiResponse and maps it through toSlotResponseDto. The other
 * three decode the CjrApiResponse envelope with an untyped JsonElement payload and reduce it to a
 * fixed message or a count.
 */
package com.fendavo.feature.slot.data

import com.fendavo.feature.slot.data.dto.SlotsApiResponse
import com.fendavo.feature.slot.data.dto.SlotsDto
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.dto.CjrApiResponse
import com.fendavo.core.arch.data.remote.util.extractErrorMessage
import com.fendavo.core.arch.data.remote.util.handleClientRequestException
import com.fendavo.core.arch.data.remote.util.handleResponseException
import com.fendavo.core.arch.data.remote.util.json
import com.fendavo.core.arch.data.remote.util.logError
import com.fendavo.core.arch.domain.Result
import com.fendavo.di.TrackerProvider
import com.fendavo.feature.slot.data.dto.SlotEnquiryData
import com.fendavo.feature.slot.data.dto.SlotEnquiryRequestData
import com.fendavo.feature.slot.data.dto.SlotEnrollRequestData
import com.fendavo.feature.slot.domain.SlotsRepository
import io.github.aakira.napier.Napier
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
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import java.io.IOException

/**
 * Replaces a null slot list with an empty one, so a success response without data reaches callers
 * as zero slots rather than null.
 */
fun SlotsApiResponse.toSlotResponseDto(): SlotsDto =
    SlotsDto(data = data ?: emptyList())

/**
 * Holds no state apart from the injected service; each call builds its own tracker and response
 * holder, so separate collections do not share anything.
 */
class SlotsRepositoryImpl(
    private val slotsService: SlotsService
): SlotsRepository {

    // Emits the decoded slot list on a 200, 201 or 202 status; otherwise it emits a DataError that
    // says whether the request, the status or the decoding failed.
    override fun getAvailableSlots(
        batchCategoryId: String,
        cohortId: String,
        grade: String
    ): Flow<Result<SlotsDto, DataError>> = flow {
        // Reading the tracker is itself guarded, so when TrackerProvider cannot supply one the
        // method still runs and every tracker?. call below is skipped.
        val tracker = try { TrackerProvider.tracker } catch (e: Exception) { null }
        // Declared outside the try so the catch blocks can report the request URL; if the service
        // call throws before assigning it, the value is still null and toString() on the null URL
        // gives the text "null".
        var httpResponse: HttpResponse? = null
        val result: Result<SlotsApiResponse, DataError> = try {
            httpResponse = slotsService.getAvailableSlots(
                batchCategoryId = batchCategoryId,
                cohortId = cohortId,
                grade = grade
            )
            val responseBody = httpResponse.bodyAsText()
            json.serializersModule
            // Only these three statuses are decoded as slots; any other status that gets here,
            // such as 204, or a 4xx the client did not throw for, becomes a server error carrying
            // the body's message.
            if (httpResponse.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                val response: SlotsApiResponse =
                    json.decodeFromString(SlotsApiResponse.serializer(), responseBody)
                Result.Success(response)
            } else {
                // On this path the body is not decoded as SlotsApiResponse, so an error body that
                // is not slot JSON does not end up in the SerializationException branch.
                val message = extractErrorMessage(responseBody)
                Result.Error(DataError.Network.SERVER_ERROR(message))
            }
        } catch (e: IOException) {
            // An IOException while connecting or reading the body is tracked, logged and reported
            // as NO_INTERNET.
            tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            // This branch has to come before the general Exception branch, otherwise a timeout
            // would surface as UNKNOWN instead of REQUEST_TIME_OUT.
            tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            // Reached when a 2xx body does not match SlotsApiResponse; the caller gets a fixed
            // retry message rather than the parser's text.
            logError(e)
            tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            // ClientRequestException is a subclass of ResponseException, so it must be caught
            // first or its 4xx handling would be shadowed; both build their DataError through
            // shared helpers.
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            // Any other exception is tracked, logged and becomes UNKNOWN.
            tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }
        // The try expression only classifies the outcome, and emission happens out here, so an
        // exception thrown by a downstream collector during emit is not swallowed by the catch
        // blocks above.
        when (result) {
            is Result.Error -> {
                emit(Result.Error(result.error))
            }

            is Result.Success -> {
                // Only a success value is mapped to the DTO; the error passes through unchanged.
                emit(Result.Success(result.data.toSlotResponseDto()))
            }
        }
    }

    // Enrolls the user in one slot and emits a fixed confirmation text on success; the response
    // payload is only checked for presence and is not returned.
    override fun enrollSlot(
        categoryId: String,
        slotId: String,
        cohortId: String,
        grade: String,
        dummyBatchId: String
    ): Flow<Result<String, DataError>> = flow {
        val tracker = try { TrackerProvider.tracker } catch (e: Exception) { null }
        var httpResponse: HttpResponse? = null
        // JsonElement keeps the payload untyped, since only its presence matters here.
        val result: Result<JsonElement, DataError> = try {
            // The request body carries the batch id, grade and cohort; the category and slot ids
            // go into the URL path in SlotsServiceImpl.
            httpResponse = slotsService.enrollSlot(
                categoryId = categoryId,
                slotId = slotId,
                data = SlotEnrollRequestData(
                    dummyBatchId = dummyBatchId,
                    classGrade = grade,
                    cohortId = cohortId
                )
            )
            val responseBody = httpResponse.bodyAsText()
            json.serializersModule
            // Unlike getAvailableSlots, the envelope is decoded before the status check, so an
            // error status whose body is not valid CjrApiResponse JSON ends in the
            // SerializationException branch and yields SERIALIZATION, not SERVER_ERROR.
            val response: CjrApiResponse<JsonElement> =
                json.decodeFromString(CjrApiResponse.serializer(JsonElement.serializer()), responseBody)
            if (httpResponse.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                val data = response.data
                // A 2xx with a null data field counts as a failure (UNKNOWN), so the server must
                // return some payload for the enrollment to be reported as successful.
                if (data != null) {
                    Result.Success(data)
                } else {
                    Result.Error(DataError.Network.UNKNOWN)
                }
            } else {
                // The server's own message is used when present; for example, an error object with
                // message "Slot full" becomes SERVER_ERROR("Slot full").
                val message = response.error?.message ?: "Unknown Server Error"
                Result.Error(DataError.Network.SERVER_ERROR(message))
            }
        } catch (e: IOException) {
            tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), e)
            Napier.e(e.stackTraceToString())
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), e)
            Napier.e(e.stackTraceToString())
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            Napier.e(e.stackTraceToString())
            tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            // A 4xx thrown by the client: because the service call threw, httpResponse was never
            // set, so the error body is read from the exception's response instead.
            try{
                val responseBody = e.response.bodyAsText()
                json.serializersModule
                val data: CjrApiResponse<JsonElement> =
                    json.decodeFromString(CjrApiResponse.serializer(JsonElement.serializer()), responseBody)
                // A missing message becomes an empty string, which matches none of the checks
                // below and ends as SERVER_ERROR with empty text.
                var error = data.error?.message ?: ""
                // This rewrite runs before the matching below, so a message containing both "OTP"
                // and "User does not exist" is replaced by "OTP is incorrect" and maps to
                // SERVER_ERROR, not ACCOUNT_DOESNT_EXISTS.
                if(error.contains("OTP")){
                    error = "OTP is incorrect"
                }
                Napier.e(e.stackTraceToString())
                // A case-sensitive substring search, checked in this order: "User Already Exist"
                // first, then "User does not exist"; any other message keeps the server's text.
                when{
                    error.contains("User Already Exist") -> {
                        Result.Error(
                            DataError.OnBoardingError.ACCOUNT_ALREADY_EXISTS
                        )
                    }
                    error.contains("User does not exist") -> {
                        Result.Error(
                            DataError.OnBoardingError.ACCOUNT_DOESNT_EXISTS
                        )
                    }
                    else -> {
                        Result.Error(
                            DataError.Network.SERVER_ERROR(error)
                        )
                    }
                }
            }catch (_: Exception){
                // Any failure while reading or decoding the error body falls back to a fixed retry
                // message, so this branch always yields an error result.
                Result.Error(
                    DataError.Network.SERVER_ERROR("Something went wrong. Please try again later.")
                )
            }
        } catch (e: ResponseException) {
            // Other response failures, such as 3xx or 5xx, are logged and reported as SERVER_ERROR
            // with the server's message, or an empty string when it has none; like the 4xx branch,
            // this one does not call the tracker.
            Napier.e(e.stackTraceToString())
            try{
                val responseBody = e.response.bodyAsText()
                json.serializersModule
                val data: CjrApiResponse<JsonElement> =
                    json.decodeFromString(CjrApiResponse.serializer(JsonElement.serializer()), responseBody)
                Result.Error(
                    DataError.Network.SERVER_ERROR(data.error?.message?:"")
                )
            }catch (e1: Exception){
                Result.Error(
                    DataError.Network.SERVER_ERROR("Something went wrong. Please try again later.")
                )
            }
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), e)
            Napier.e(e.stackTraceToString())
            Result.Error(DataError.Network.UNKNOWN)
        }
        // Emitted outside the try, as in getAvailableSlots, so collector exceptions are not turned
        // into error results.
        when (result) {
            is Result.Error -> {
                emit(Result.Error(result.error))
            }
            is Result.Success -> {
                // The decoded JsonElement is dropped; callers only learn that the enrollment
                // succeeded.
                emit(Result.Success("Enrolled Successfully"))
            }
        }
    }

    // Emits the number of enquiries the server returns for the SLOTS_ENQUIRY topic.
    override fun getSlotsEnquiry(
        cohortId: String,
        grade: String,
        dummyBatchId: String,
        userId: String
    ): Flow<Result<Int, DataError>> = flow {
        val tracker = try { TrackerProvider.tracker } catch (e: Exception) { null }
        var httpResponse: HttpResponse? = null
        // Decoding of the envelope and handling of the status work as in enrollSlot; only the
        // final reduction of the payload differs.
        val result: Result<JsonElement, DataError> = try {
            httpResponse = slotsService.getSlotsEnquiry()
            val responseBody = httpResponse.bodyAsText()
            json.serializersModule
            val response: CjrApiResponse<JsonElement> =
                json.decodeFromString(CjrApiResponse.serializer(JsonElement.serializer()), responseBody)
            if (httpResponse.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                val data = response.data
                // A null data field fails with UNKNOWN instead of counting as zero enquiries.
                if (data != null) {
                    Result.Success(data)
                } else {
                    Result.Error(DataError.Network.UNKNOWN)
                }
            } else {
                val message = response.error?.message ?: "Unknown Server Error"
                Result.Error(DataError.Network.SERVER_ERROR(message))
            }
        } catch (e: IOException) {
            tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), e)
            Napier.e(e.stackTraceToString())
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), e)
            Napier.e(e.stackTraceToString())
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            Napier.e(e.stackTraceToString())
            tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            // Same error-body mapping as in enrollSlot, including the OTP rewrite and the checks
            // on whether the account exists.
            try{
                val responseBody = e.response.bodyAsText()
                json.serializersModule
                val data: CjrApiResponse<JsonElement> =
                    json.decodeFromString(CjrApiResponse.serializer(JsonElement.serializer()), responseBody)
                var error = data.error?.message ?: ""
                if(error.contains("OTP")){
                    error = "OTP is incorrect"
                }
                Napier.e(e.stackTraceToString())
                when{
                    error.contains("User Already Exist") -> {
                        Result.Error(
                            DataError.OnBoardingError.ACCOUNT_ALREADY_EXISTS
                        )
                    }
                    error.contains("User does not exist") -> {
                        Result.Error(
                            DataError.OnBoardingError.ACCOUNT_DOESNT_EXISTS
                        )
                    }
                    else -> {
                        Result.Error(
                            DataError.Network.SERVER_ERROR(error)
                        )
                    }
                }
            }catch (_: Exception){
                Result.Error(
                    DataError.Network.SERVER_ERROR("Something went wrong. Please try again later.")
                )
            }
        } catch (e: ResponseException) {
            Napier.e(e.stackTraceToString())
            try{
                val responseBody = e.response.bodyAsText()
                json.serializersModule
                val data: CjrApiResponse<JsonElement> =
                    json.decodeFromString(CjrApiResponse.serializer(JsonElement.serializer()), responseBody)
                Result.Error(
                    DataError.Network.SERVER_ERROR(data.error?.message?:"")
                )
            }catch (e1: Exception){
                Result.Error(
                    DataError.Network.SERVER_ERROR("Something went wrong. Please try again later.")
                )
            }
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), e)
            Napier.e(e.stackTraceToString())
            Result.Error(DataError.Network.UNKNOWN)
        }
        when (result) {
            is Result.Error -> {
                emit(Result.Error(result.error))
            }
            is Result.Success -> {
                val data = result.data
                // Only a JSON array is counted: data [{…},{…}] emits 2, while an object, string or
                // number payload emits 0 even though the call succeeded.
                if(data is JsonArray){
                    emit(Result.Success(data.size))
                }else{
                    emit(Result.Success(0))
                }
            }
        }
    }

    // Posts a SLOTS_ENQUIRY record carrying the batch, grade, cohort and user ids, then emits a
    // fixed confirmation text on success.
    override fun raiseSlotsEnquiry(
        cohortId: String,
        grade: String,
        dummyBatchId: String,
        userId: String
    ): Flow<Result<String, DataError>> = flow {
        val tracker = try { TrackerProvider.tracker } catch (e: Exception) { null }
        var httpResponse: HttpResponse? = null
        val result: Result<JsonElement, DataError> = try {
            // This topic string matches the topic query that SlotsServiceImpl sends for
            // getSlotsEnquiry.
            httpResponse = slotsService.raiseSlotsEnquiry(
                data = SlotEnquiryRequestData(
                    topic = "SLOTS_ENQUIRY",
                    data = SlotEnquiryData(
                        dummyBatchId = dummyBatchId,
                        classGrade = grade,
                        cohortId = cohortId,
                        userId = userId
                    )
                )
            )
            val responseBody = httpResponse.bodyAsText()
            json.serializersModule
            val response: CjrApiResponse<JsonElement> =
                json.decodeFromString(CjrApiResponse.serializer(JsonElement.serializer()), responseBody)
            // As in enrollSlot, success needs both a 200, 201 or 202 status and a non-null data
            // field.
            if (httpResponse.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                val data = response.data
                if (data != null) {
                    Result.Success(data)
                } else {
                    Result.Error(DataError.Network.UNKNOWN)
                }
            } else {
                val message = response.error?.message ?: "Unknown Server Error"
                Result.Error(DataError.Network.SERVER_ERROR(message))
            }
        } catch (e: IOException) {
            tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), e)
            Napier.e(e.stackTraceToString())
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), e)
            Napier.e(e.stackTraceToString())
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            Napier.e(e.stackTraceToString())
            tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            // Same error-body mapping as in enrollSlot, so a message mentioning OTP is rewritten
            // before the checks on whether the account exists.
            try{
                val responseBody = e.response.bodyAsText()
                json.serializersModule
                val data: CjrApiResponse<JsonElement> =
                    json.decodeFromString(CjrApiResponse.serializer(JsonElement.serializer()), responseBody)
                var error = data.error?.message ?: ""
                if(error.contains("OTP")){
                    error = "OTP is incorrect"
                }
                Napier.e(e.stackTraceToString())
                when{
                    error.contains("User Already Exist") -> {
                        Result.Error(
                            DataError.OnBoardingError.ACCOUNT_ALREADY_EXISTS
                        )
                    }
                    error.contains("User does not exist") -> {
                        Result.Error(
                            DataError.OnBoardingError.ACCOUNT_DOESNT_EXISTS
                        )
                    }
                    else -> {
                        Result.Error(
                            DataError.Network.SERVER_ERROR(error)
                        )
                    }
                }
            }catch (_: Exception){
                Result.Error(
                    DataError.Network.SERVER_ERROR("Something went wrong. Please try again later.")
                )
            }
        } catch (e: ResponseException) {
            Napier.e(e.stackTraceToString())
            try{
                val responseBody = e.response.bodyAsText()
                json.serializersModule
                val data: CjrApiResponse<JsonElement> =
                    json.decodeFromString(CjrApiResponse.serializer(JsonElement.serializer()), responseBody)
                Result.Error(
                    DataError.Network.SERVER_ERROR(data.error?.message?:"")
                )
            }catch (e1: Exception){
                Result.Error(
                    DataError.Network.SERVER_ERROR("Something went wrong. Please try again later.")
                )
            }
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), e)
            Napier.e(e.stackTraceToString())
            Result.Error(DataError.Network.UNKNOWN)
        }
        when (result) {
            is Result.Error -> {
                emit(Result.Error(result.error))
            }
            is Result.Success -> {
                val data = result.data
                // Which value is emitted depends only on the Result type; the payload itself is
                // not inspected.
                emit(Result.Success("Raised Successfully"))
            }
        }
    }
}
