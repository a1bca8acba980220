/*
 * Exception subclass that only carries a required, non-null error message.
 */
package com.moengage.inapp.internal.exceptions

internal class CouldNotCreateViewException(errorMessage: String) : Exception(errorMessage)
