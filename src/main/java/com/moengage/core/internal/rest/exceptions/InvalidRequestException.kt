/*
 * A subtype of IllegalStateException that carries only the message text it is given.
 */
package com.moengage.core.internal.rest.exceptions

internal class InvalidRequestException(exception: String) : IllegalStateException(exception)
