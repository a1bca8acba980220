/*
 * Exception subclass wrapping a non-null message; it adds no fields or behavior.
 */
package com.moengage.inapp.internal.exceptions

internal class ImageNotFoundException(errorMessage: String) : Exception(errorMessage)
