package com.prirador.tesseract

/**
 * One SIM state broadcast: the state extra and when it arrived (epoch millis).
 */
data class SimStateEntry(
    val state: String,
    val timestamp: Long,
)
