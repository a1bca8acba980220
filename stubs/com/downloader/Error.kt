// A stand-in for PRDownloader's com.downloader.Error (the library is not served here); not the vendor's code.
// What a failed download reports; the fields are those the app reads.
package com.downloader

class Error(
    val isServerError: Boolean = false,
    val serverErrorMessage: String? = null,
    val responseCode: Int = 0,
    val isConnectionError: Boolean = false,
    val connectionException: Throwable? = null
)
