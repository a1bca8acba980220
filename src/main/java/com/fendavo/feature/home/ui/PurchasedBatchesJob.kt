/*
 * On execute, asks the view model for purchased batches for the user's grade.
 */
package com.fendavo.feature.home.ui

import com.fendavo.core.user.domain.model.User

class PurchasedBatchesJob(
    private val model: HomeViewModel,
    private val user: User,
) {
    fun execute() {
        model.getAllPurchasedBatches(user.grade)
    }
}
