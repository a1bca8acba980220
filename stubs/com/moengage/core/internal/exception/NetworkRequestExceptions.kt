// A stand-in for MoEngage core's NetworkRequestDisabledException and NetworkRequestFailedException
// (the MoEngage SDK is not served here); not the vendor's code.
package com.moengage.core.internal.exception

/** A request was not made: the SDK is disabled for the instance. */
class NetworkRequestDisabledException(message: String) : Exception(message)

/** A request was made and failed. */
class NetworkRequestFailedException(message: String) : Exception(message)
