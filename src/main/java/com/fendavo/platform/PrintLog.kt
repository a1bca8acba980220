package com.fendavo.platform

import io.github.aakira.napier.Napier

/**
 * Debug log line under the given tag; Napier writes it only once an antilog is set.
 */
fun PrintLog(tag: String, message: String) {
    Napier.d(message, tag = tag)
}
