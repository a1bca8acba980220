/*
 * Groups booster and master batch lists under string-pair keys, both empty by default.
 */
package com.fendavo.feature.home.ui.domain.model

data class AllBatches(
    val boosterBatches : Map<Pair<String,String>,List<IndividualBatch>> = mapOf(),
    val masterBatches : Map<Pair<String,String>,List<IndividualBatch>> = mapOf()
)
