/*
 * Serializable list of cohorts with offerings keyed by string pairs, booster titles and preview
 * details; the three maps default to empty.
 */
package com.fendavo.core.user.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class AllCohorts(
    val cohorts: List<Cohort>,
    val offering: Map<Pair<String, String>,List<Offerings>> = emptyMap(),
    val boosterTitles: Map<String, BoosterTitles> = emptyMap(),
    val previewDetails: Map<String,String> = emptyMap()
)
