/*
 * Serializable error payload whose fields have defaults, so a missing status decodes as -1.
 */
package com.fendavo.core.arch.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CjrApiErrorResponse(
    val status: Int = -1,
    val message: String = ""
)
