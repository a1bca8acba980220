/*
 * A subtype of UnsupportedEncodingException that is created with no message and no cause.
 */
package com.moengage.core.internal.rest.exceptions

import java.io.UnsupportedEncodingException

internal class UTF8EncodingException : UnsupportedEncodingException()
