/*
 * Serializable model pairing a string id with its Attributes object.
 */
package com.fendavo.feature.checkout.data.remote.dto.feeid.response

import kotlinx.serialization.Serializable

@Serializable
data class Price(
    val attributes: Attributes,
    val id: String
)
