/*
 * Carries a plans response's page limit and total item count, decoded by kotlinx.serialization.
 */
package com.fendavo.feature.checkout.data.remote.dto.plans.response

import kotlinx.serialization.Serializable

@Serializable
data class Paginate(
    val limit: Int,
    val totalCount: Int
)
