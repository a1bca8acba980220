/*
 * Serializable fee record whose amounts are all Strings, with every field required.
 */
package com.fendavo.feature.home.ui.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Fee(
    val id: String,
    val amount: String,
    val discount: String,
    val total: String,
    val currency: String,
)
