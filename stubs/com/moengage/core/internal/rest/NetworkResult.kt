// A stand-in for MoEngage core's NetworkResult, ApiSuccess and ApiFailure (the MoEngage SDK is not
// served here); not the vendor's code. The outcome of a request to the MoEngage server.
package com.moengage.core.internal.rest

sealed class NetworkResult

class ApiSuccess(val responseBody: String) : NetworkResult()

class ApiFailure(val errorCode: Int, val errorMessage: String) : NetworkResult()

enum class HttpMethod { GET, POST }
