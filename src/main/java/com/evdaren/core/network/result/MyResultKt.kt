/*
 * Turns Ktor calls into MyResult values and chains them. exeApi runs the request and asks getError
 * to classify the status. It reads the body into Ok only when that gives NoError, and otherwise
 * tags the error with code, url and type. Exceptions go to getApiError, which maps the exception
 * class to an error object. getDataResult then unwraps the ApiResponse envelope.
 */
package com.evdaren.core.network.result

import com.evdaren.core.extensions.getValue
import com.evdaren.core.network.response.ApiError
import com.evdaren.core.network.response.ApiResponse
import com.evdaren.core.network.response.CancelError
import com.evdaren.core.network.response.ClassCastError
import com.evdaren.core.network.response.CompleteApiError
import com.evdaren.core.network.response.Error
import com.evdaren.core.network.response.ExpectedApiError
import com.evdaren.core.network.response.NoError
import com.evdaren.core.network.response.NoInternetApiError
import com.evdaren.core.network.response.NoTransformationFoundError
import com.evdaren.core.network.response.SerializationError
import com.evdaren.core.network.response.ServerApiError
import com.evdaren.core.network.response.UnknownApiError
import com.evdaren.core.network.response.getMessage
import com.evdaren.core.session.AppSession
import com.evdaren.core.session.LogoutType
import com.evdaren.core.utils.PwLog
import com.evdaren.core.utils.JSON
import io.github.aakira.napier.Napier
import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.serialization.JsonConvertException
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString

/**
 * Mutates the same instance rather than copying it, so errorType keeps the text of the last
 * throwable written to it.
 */
private fun <T> CompleteApiError<in T>.applyErrorType(err: Throwable): CompleteApiError<T> {
    this.errorType = " System - ${err::class.simpleName}, Exception message -> ${err.message}"
    return this as CompleteApiError<T>
}

/**
 * For example, 204 gives NoError, 404 parses the body's error, 503 gives ServerApiError and 304
 * gives UnknownApiError; anything thrown while parsing is mapped by getApiError.
 */
suspend inline fun <reified T> HttpResponse.getError(requestBuilder: HttpRequestBuilder): CompleteApiError<Any> {
    return try {
        when (this.status.value) {
            in 200..299 -> {
                NoError
            }

            in 400..499 -> {
                // 401 means the session is no longer valid, so a logout is requested
                if (this.status.value == 401) {
                    // The logout event is emitted first, and the parsed error is still returned
                    // for the 401.
                    AppSession.logoutFlow.emit(Pair(Unit, LogoutType.SYSTEM_GENERATED))
                }
                getExpectedError<T>()
            }

            in 500..599 -> {
                ServerApiError
            }

            else -> {
                UnknownApiError
            }
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        getApiError(e, requestBuilder)
    }
}

suspend inline fun <reified T> HttpResponse.getExpectedError(): CompleteApiError<Any> {
    // A body that isn't a decodable ApiResponse<T> gives null instead of failing; other exceptions
    // reach getError's catch.
    val errorApiResponse = try {
        JSON.decodeFromString<ApiResponse<T>?>(bodyAsText())
    } catch (e: SerializationException) {
        e.printStackTrace()
        null
    }
    val rawError = errorApiResponse?.error.toString().getValue()
    // If the error field doesn't decode as Error, one is built from the envelope's statusCode and
    // message, both null when the body itself didn't decode.
    val error = try {
        JSON.decodeFromString<Error?>(rawError)
    } catch (e: SerializationException) {
        e.printStackTrace()
        null
    } ?: Error(errorApiResponse?.statusCode, errorApiResponse?.message, null)
    Napier.d { "MyResult :: getExpectedError() :: error $error" }
    return ExpectedApiError(
        error = error
    )
}

/**
 * Branch order decides the mapping: NoConnectivityException is an IOException and becomes
 * NoInternetApiError, and unlisted classes become UnknownApiError.
 */
fun getApiError(throwable: Throwable, requestBuilder: HttpRequestBuilder): CompleteApiError<Any> = with(throwable) {
    val error = when (this) {
        is NoTransformationFoundException -> NoTransformationFoundError
        is SerializationException -> {
            PwLog.e("SerializationException on api : ${requestBuilder.url}", Exception(this.message))
            SerializationError
        }

        is IOException -> NoInternetApiError
        is CancellationException -> CancelError
        is ClassCastException -> ClassCastError
        is JsonConvertException -> {
            PwLog.e("JsonConvertException on api : ${requestBuilder.url}", Exception(this.message))
            SerializationError
        }

        else -> UnknownApiError
    }
    error.applyErrorType(this)
}

/**
 * A non-2xx status yields Err without reading the body as T, while a body that fails to convert
 * throws and is mapped in the catch, where cancellation also becomes CancelError.
 */
suspend inline fun <reified T> HttpClient.exeApi(
    crossinline perform: HttpRequestBuilder.() -> Unit
): MyResult<T, CompleteApiError<in Error>> {
    return try {
        val response = HttpStatement(builder = HttpRequestBuilder().apply(perform), client = this).execute()
        // A second builder is made from perform only so error paths can log the request url.
        val error = response.getError<T>(HttpRequestBuilder().apply(perform))
        val result: MyResult<T, CompleteApiError<in Error>> = if (error is NoError) {
            MyResult.Ok(response.body<T>())
        } else {
            MyResult.Err(error)
        }
        when (result) {
            is MyResult.Ok -> result
            is MyResult.Err -> {
                // Failed calls are tagged with the status code, url and error type of the request
                val apiError = result.error.apply {
                    code = response.status.value
                    url = response.request.url.toString()
                    // This overwrites any System text set by applyErrorType when getError mapped
                    // an exception.
                    errorType = "API - ${this::class.simpleName}"
                    // Only a 400 whose message equals this exact text is marked NoDataFound; any
                    // other error gets null.
                    apiError = if (code == 400 && getMessage() == "Data not available for the requested dates") {
                        ApiError.NoDataFound
                    } else null
                }
                MyResult.Err(apiError)
            }
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        MyResult.Err(getApiError(e, HttpRequestBuilder().apply(perform)))
    }
}

/**
 * Err is returned unchanged, so transform runs only for Ok.
 */
fun <V, E, U> MyResult<V, E>.map(transform: (V) -> U): MyResult<U, E> =
    when (this) {
        is MyResult.Ok -> MyResult.Ok(transform(this.value))
        is MyResult.Err -> this
    }

fun <V, E, F> MyResult<V, E>.mapError(transform: (E) -> F): MyResult<V, F> =
    when (this) {
        is MyResult.Ok -> this
        is MyResult.Err -> MyResult.Err(transform(this.error))
    }

/**
 * Runs action only for Ok and returns the same result, so calls can be chained.
 */
fun <V, E> MyResult<V, E>.onSuccess(action: (V) -> Unit): MyResult<V, E> {
    if (this is MyResult.Ok) {
        action(this.value)
    }
    return this
}

fun <V, E> MyResult<V, E>.onFailure(action: (E) -> Unit): MyResult<V, E> {
    if (this is MyResult.Err) {
        action(this.error)
    }
    return this
}

/**
 * Ok with success true and non-null data becomes Ok(data), so success true with null data is still
 * Err. When the envelope has an error, a non-null result from handleExpectedErrorCode takes the
 * place of decoding it, with a fallback like getExpectedError's. With no error field,
 * ExpectedApiError gets that null. Err passes through unchanged.
 */
fun <V, E> MyResult<ApiResponse<V>, CompleteApiError<in E>>.getDataResult(
    handleExpectedErrorCode: (() -> CompleteApiError<in E>?)? = null
): MyResult<V, CompleteApiError<E>> {
    return when (this) {
        is MyResult.Ok -> {
            if (this.value.success && this.value.data != null) {
                MyResult.Ok(this.value.data)
            } else {
                MyResult.Err(
                    if (this.value.error != null) {
                        handleExpectedErrorCode?.let {
                            it()
                        } ?: ExpectedApiError(
                            try {
                                JSON.decodeFromString<Error?>(this.value.error.toString().getValue())
                            } catch (e: SerializationException) {
                                e.printStackTrace()
                                null
                            } ?: Error(this.value.statusCode, this.value.message, null)
                        )
                    } else ExpectedApiError(this.value.error)
                )
            }
        }

        is MyResult.Err -> this
    } as MyResult<V, CompleteApiError<E>>
}
