/*
 * Holds purchased batch entries, an orange-theme flag that defaults to false, and slot-dependent
 * batches that default to null.
 */
package com.fendavo.feature.home.ui.domain.model

data class AllPurchasedBatches(
    val batchIds : List<IndividualPurchasedBatches> = listOf(),
    val shouldShowThemeInOrange : Boolean = false,
    val slotDependentBatches : List<IndividualPurchasedBatches>? = null
)
