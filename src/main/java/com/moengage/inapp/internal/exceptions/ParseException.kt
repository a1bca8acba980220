/*
 * Exception whose message may be null and is passed straight to Exception.
 */
package com.moengage.inapp.internal.exceptions

internal class ParseException(message: String?) : Exception(message)
