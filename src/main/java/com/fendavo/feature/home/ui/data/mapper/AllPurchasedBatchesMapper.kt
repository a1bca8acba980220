/*
 * Builds the purchased-batches list in response order, dropping items typed "WEBINAR". Booster
 * batches whose class end date check fails are flagged so they are hidden from the batch dropdown.
 * Non-booster batches are never treated as expired.
 */
package com.fendavo.feature.home.ui.data.mapper

import com.fendavo.feature.home.ui.data.remote.dto.allpurchasedbatches.AllPurchasedBatchesDto
import com.fendavo.feature.home.ui.domain.model.AllPurchasedBatches
import com.fendavo.feature.home.ui.domain.model.IndividualPurchasedBatches
import com.fendavo.util.formatDate
import com.fendavo.util.isDateAfter

fun AllPurchasedBatchesDto.toAllPurchasedBatches(): AllPurchasedBatches {

    val purchasedBatches =
        mutableListOf<IndividualPurchasedBatches>()

    // Expiry is computed before the webinar filter, so it is also evaluated for items that are
    // then dropped.
    data?.forEach { individualBatch ->

        val isBatchExpired =
            if (individualBatch.config?.cjrBatchType == "booster") {
                // A booster batch with a null class end date is treated as expired, as is one for
                // which isDateAfter returns false.
                !(individualBatch.config.classEndDate?.isDateAfter() ?: false)
            } else {
                false
            }

        // Ignoring webinar product
        if (individualBatch.type != "WEBINAR") {
            purchasedBatches.add(
                IndividualPurchasedBatches(
                    batchId = individualBatch.id,
                    batchName = individualBatch.name ?: "",
                    batchEndDate = individualBatch.endDate?.formatDate() ?: "",
                    shouldShowInBatchDropDown = !isBatchExpired,
                    isBoosterBatch = (individualBatch.config?.cjrBatchType == "booster"),
                    batchCategoryId = individualBatch.batchCategoryId,
                    masterBatchId = individualBatch.masterBatchId,
                    cohortId = individualBatch.cohortId,
                    `class` = individualBatch.`class`
                )
            )
        }
    }

    return AllPurchasedBatches(
        batchIds = purchasedBatches
    )

}
