/*
 * Serializable model holding course duration values as a plain list of strings.
 */
package com.fendavo.feature.checkout.data.remote.dto.feeid.response

import kotlinx.serialization.Serializable

@Serializable
data class PathsalaConfig(
    val courseDuration: List<String>
)
