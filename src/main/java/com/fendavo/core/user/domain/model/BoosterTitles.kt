/*
 * Serializable heading and subheading text, both required, stored per key in
 * AllCohorts.boosterTitles.
 */
package com.fendavo.core.user.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class BoosterTitles(
    val heading: String,
    val subHeading: String
)
