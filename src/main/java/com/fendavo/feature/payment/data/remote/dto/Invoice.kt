/*
 * Serializable invoice record made of two strings, a key and a base URL.
 */
package com.fendavo.feature.payment.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class Invoice(
    val key: String,
    val baseUrl: String
)
