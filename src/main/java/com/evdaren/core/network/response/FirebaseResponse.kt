/*
 * Serializable open base payload that other responses can extend, carrying a type string.
 */
package com.evdaren.core.network.response

import kotlinx.serialization.Serializable

@Serializable
open class FirebaseResponse(
    val type: String
)
