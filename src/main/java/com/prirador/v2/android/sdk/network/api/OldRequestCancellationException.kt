package com.prirador.v2.android.sdk.network.api

import java.io.IOException

/**
 * Thrown for a request that a newer request of the same kind has replaced.
 */
internal class OldRequestCancellationException : IOException("Request cancelled by a newer request")
