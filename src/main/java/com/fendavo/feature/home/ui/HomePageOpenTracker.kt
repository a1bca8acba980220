/*
 * Reports a home-page open event once per track() call. It combines the stored user data with the
 * purchased batches given at construction.
 */
package com.fendavo.feature.home.ui

import com.fendavo.feature.home.ui.domain.model.AllPurchasedBatches
import kotlinx.coroutines.flow.first

internal class HomePageOpenTracker(
    private val viewModel: HomeViewModel,
    private val batches: AllPurchasedBatches
) {
    suspend fun track() {
        // Each first() suspends until its data-store flow emits, then uses only that one value.
        val user = viewModel.dataStore.user.first()
        val userStatus = viewModel.dataStore.userStatus.first() ?: ""
        val userPaidBatchType = viewModel.dataStore.paidBatchType.first() ?: ""
        // The page is "home" when there are no purchased batch ids and "paid" otherwise. A null
        // status, batch type or user field is sent as an empty string.
        viewModel.tracker.trackHomePageOpen(
            page = if (batches.batchIds.isEmpty()) "home" else "paid",
            user = user,
            userType = userStatus,
            paidBatchType = userPaidBatchType,
            userCountry = user?.countryGroup ?: "",
            countryCode = user?.countryCode ?: "",
            allPurchasedBatches = batches
        )
    }
}
