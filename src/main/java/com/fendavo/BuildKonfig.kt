package com.fendavo

/**
 * Build settings of the Compose part. The base URLs default to production; the system property
 * "fendavo.server" (e.g. http://127.0.0.1:PORT) points all of them at one local backend instead (read at each use).
 */
object BuildKonfig {
    private val backend: String? get() = System.getProperty("fendavo.server")

    val BASE_URL: String get() = backend ?: "https://api.learnapp.example"
    val PW_BASE_URL: String get() = backend?.plus("/vendor") ?: "https://api.vendor.example"
    val K8_URL: String get() = backend?.plus("/k8") ?: "https://cohort-api.vendor.example"
    val WEB_URL: String get() = backend?.plus("/web") ?: "https://www.learnapp.example"
    val ORGANISATION_ID: String = "YOUR_ORGANISATION_ID"
    val ENV: String = "prod"
    val IS_DEBUG: Boolean = false
}
