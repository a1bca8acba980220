package com.evdaren.core.utils

import kotlinx.serialization.json.Json

/**
 * Shared [Json] instance of the core network layer; unknown keys in responses are skipped.
 */
val JSON: Json = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
}
