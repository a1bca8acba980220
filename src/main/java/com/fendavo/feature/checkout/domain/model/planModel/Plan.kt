/*
 * Plan carries only an id and, as a data class, compares by that value.
 */
package com.fendavo.feature.checkout.domain.model.planModel

data class Plan(
    val id: String
)
