/*
 * Sends messages from Ktor's HTTP client logging plugin to Napier at debug level, under a fixed
 * tag.
 */
package com.evdaren.core.utils

import io.github.aakira.napier.Napier
import io.ktor.client.plugins.logging.Logger

private const val TAG = "HttpClientLogger"

object HttpClientLogger: Logger {
    override fun log(message: String) {
        Napier.d(message, tag = TAG)
    }
}
