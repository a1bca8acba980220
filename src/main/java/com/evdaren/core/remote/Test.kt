/*
 * Serializable model whose optional id is null when absent from the input.
 */
package com.evdaren.core.remote

import kotlinx.serialization.Serializable

@Serializable
data class Test(
    val id: String? = null
)
