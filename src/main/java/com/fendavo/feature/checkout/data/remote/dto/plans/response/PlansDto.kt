/*
 * Models the whole plans response as a list of Data entries, paging details and a success flag.
 */
package com.fendavo.feature.checkout.data.remote.dto.plans.response

import kotlinx.serialization.Serializable

@Serializable
data class PlansDto(
    val data: List<Data>,
    val paginate: Paginate,
    val success: Boolean
)
