/*
 * Turns three network calls into cold flows that each emit exactly one Result. Every method first
 * tries to get an optional tracker, then calls one API service and reads the body as text. It
 * decodes the body only for statuses 200, 201 and 202, and maps any other status or any caught
 * exception to a DataError.Network value. Only after that try block does it convert the decoded
 * DTO into the domain value and emit it. Calls share no mutable state; each collection of a
 * returned flow makes a fresh request.
 */
package com.fendavo.feature.payment.data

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
import com.fendavo.feature.home.ui.data.mapper.toWeeklySchedule
import com.fendavo.feature.home.ui.data.remote.HomeApiService
import com.fendavo.feature.home.ui.data.remote.dto.weeklyschedule.WeeklyScheduleDto
import com.fendavo.feature.home.ui.domain.model.WeeklySchedule
import com.fendavo.feature.payment.PaymentStatus
import com.fendavo.feature.payment.data.remote.PaymentsApiService
import com.fendavo.feature.payment.data.remote.dto.InvoiceResponse
import com.fendavo.feature.payment.data.remote.dto.PaymentResponse
import com.fendavo.feature.payment.domain.PaymentsRepository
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

/**
 * Each public method repeats the same request, decode and error-mapping sequence and differs only
 * in the service call, the DTO type and the final conversion.
 */
class PaymentsRepositoryImpl(
    private val paymentsApiService: PaymentsApiService,
    private val homeApiService: HomeApiService,
    private val dataStore: AppPreferencesDataStore
) : PaymentsRepository {
    /**
     * Nothing runs until the flow is collected, and each collection sends a new order-status
     * request and emits once.
     */
    override fun getOrderStatus(orderId: String): Flow<Result<PaymentStatus, DataError>> {
        return flow {
            // The tracker is optional; failures to obtain it are ignored
            val tracker: Tracker? = try{
                TrackerProvider.tracker
            }catch(e:Exception){null}
            // Declared outside the try so the catch blocks can report the request URL. If the call
            // throws before returning, response stays null and the tracked URL is the string
            // "null", since toString on a null receiver yields that.
            var response: HttpResponse? = null
            val result: Result<PaymentResponse, DataError.Network> = try {
                response = paymentsApiService.getOrderStatus(orderId)
                // The body is read before the status check so both the success and the error
                // branch can use the same text.
                val bodyString = response.bodyAsText()
                when (response.status) {
                    // Only these three statuses count as success. For example, 204 or 404 returned
                    // without an exception goes to the else branch and becomes SERVER_ERROR
                    // carrying whatever message extractErrorMessage finds in the body.
                    HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted -> {
                        // A body that does not match PaymentResponse throws
                        // SerializationException, which the catch below turns into SERIALIZATION.
                        Result.Success(json.decodeFromString<PaymentResponse>(bodyString))
                    }

                    else -> {
                        val message = extractErrorMessage(bodyString)
                        Result.Error(DataError.Network.SERVER_ERROR(message))
                    }
                }
            } catch (e: IOException) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(),e)
                logError(e)
                Result.Error(DataError.Network.NO_INTERNET)
            } catch (e: TimeoutCancellationException) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(),e)
                logError(e)
                Result.Error(DataError.Network.REQUEST_TIME_OUT)
            } catch (e: SerializationException) {
                logError(e)
                tracker?.trackAPIExceptions(response?.request?.url.toString(),e)
                Result.Error(
                    DataError.Network.SERIALIZATION("Something went wrong. Please try again later.")
                )
            } catch (e: ClientRequestException) {
                handleClientRequestException(e)
            } catch (e: ResponseException) {
                handleResponseException(e)
            } catch (e: Exception) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(),e)
                logError(e)
                Result.Error(DataError.Network.UNKNOWN)
            }

            // Conversion and emission happen outside the try, so an exception thrown here is not
            // mapped to a DataError and reaches the collector instead.
            when (result) {
                is Result.Success -> {
                    // The response wraps its payload in a nested data object, and the raw status
                    // value is read from there and handed to parseStatus.
                    val paymentStatus = PaymentStatus.parseStatus(result.data.data.status)
                    emit(Result.Success(paymentStatus))
                }

                is Result.Error -> {
                    // The error is a DataError.Network, and it is re-wrapped so it fits the wider
                    // DataError type of the flow.
                    emit(Result.Error(result.error))
                }
            }
        }
    }

    /**
     * Fetches a batch's weekly schedule through the home service using the same pattern. The three
     * strings are passed through unchanged, with no check on the date format or order.
     */
    override fun getClasses(
        batchId: String,
        startDate: String,
        endDate: String
    ): Flow<Result<WeeklySchedule, DataError>> {
        return flow {
            // The tracker is optional; failures to obtain it are ignored
            val tracker: Tracker? = try{
                TrackerProvider.tracker
            }catch(e:Exception){null}
            // Nullable and outside the try for the same reason as in getOrderStatus: the catch
            // blocks read the request URL from it.
            var response: HttpResponse? = null
            val result: Result<WeeklyScheduleDto, DataError.Network> = try {
                response = homeApiService.getWeeklySchedule(
                    batchId,
                    startDate,
                    endDate
                )
                val bodyString = response.bodyAsText()
                when (response.status) {
                    HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted -> {
                        Result.Success(json.decodeFromString<WeeklyScheduleDto>(bodyString))
                    }

                    else -> {
                        val message = extractErrorMessage(bodyString)
                        Result.Error(DataError.Network.SERVER_ERROR(message))
                    }
                }
            } catch (e: IOException) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(),e)
                logError(e)
                Result.Error(DataError.Network.NO_INTERNET)
            } catch (e: TimeoutCancellationException) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(),e)
                logError(e)
                Result.Error(DataError.Network.REQUEST_TIME_OUT)
            } catch (e: SerializationException) {
                logError(e)
                tracker?.trackAPIExceptions(response?.request?.url.toString(),e)
                Result.Error(
                    DataError.Network.SERIALIZATION("Something went wrong. Please try again later.")
                )
            } catch (e: ClientRequestException) {
                handleClientRequestException(e)
            } catch (e: ResponseException) {
                handleResponseException(e)
            } catch (e: Exception) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(),e)
                logError(e)
                Result.Error(DataError.Network.UNKNOWN)
            }

            when (result) {
                is Result.Success -> {
                    // Mapping runs outside the try, so a failure inside toWeeklySchedule
                    // propagates to the collector rather than becoming a DataError.
                    val data = result.data.toWeeklySchedule()
                    emit(Result.Success(data))
                }

                is Result.Error -> {
                    emit(Result.Error(result.error))
                }
            }
        }

    }

    /**
     * Emits the receipt location as a single string built from the invoice details, or the mapped
     * error.
     */
    override fun downloadReceipt(orderId: String): Flow<Result<String, DataError>> {
        return flow {
            // The tracker is optional; failures to obtain it are ignored
            val tracker: Tracker? = try{
                TrackerProvider.tracker
            }catch(e:Exception){null}
            var response: HttpResponse? = null
            // Uses the same status and exception mapping as the other two methods, decoding into
            // InvoiceResponse.
            val result: Result<InvoiceResponse, DataError.Network> = try {
                response = paymentsApiService.getInvoiceDetails(orderId)
                val bodyString = response.bodyAsText()
                when (response.status) {
                    HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted -> {
                        Result.Success(json.decodeFromString<InvoiceResponse>(bodyString))
                    }

                    else -> {
                        val message = extractErrorMessage(bodyString)
                        Result.Error(DataError.Network.SERVER_ERROR(message))
                    }
                }
            } catch (e: IOException) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(),e)
                logError(e)
                Result.Error(DataError.Network.NO_INTERNET)
            } catch (e: TimeoutCancellationException) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(),e)
                logError(e)
                Result.Error(DataError.Network.REQUEST_TIME_OUT)
            } catch (e: SerializationException) {
                logError(e)
                tracker?.trackAPIExceptions(response?.request?.url.toString(),e)
                Result.Error(
                    DataError.Network.SERIALIZATION("Something went wrong. Please try again later.")
                )
            } catch (e: ClientRequestException) {
                handleClientRequestException(e)
            } catch (e: ResponseException) {
                handleResponseException(e)
            } catch (e: Exception) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(),e)
                logError(e)
                Result.Error(DataError.Network.UNKNOWN)
            }

            when (result) {
                is Result.Success -> {
                    // Plain concatenation with no separator added. For example, baseUrl "B/" and
                    // key "r.pdf" give "B/r.pdf", while baseUrl "B" would give "Br.pdf".
                    val receiptUrl =
                        result.data.data.invoice.baseUrl + result.data.data.invoice.key
                    emit(Result.Success(receiptUrl))
                }

                is Result.Error -> {
                    emit(Result.Error(result.error))
                }
            }

        }
    }
}
