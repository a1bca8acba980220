package com.fendavo.feature.home.ui.data.mapper

import com.fendavo.feature.home.ui.data.remote.dto.allpurchasedbatches.AllPurchasedBatchesDto
import com.fendavo.feature.home.ui.domain.model.AllPurchasedBatches
import com.fendavo.feature.home.ui.domain.model.IndividualPurchasedBatches
import com.fendavo.util.formatDate
import com.fendavo.util.isDateAfter

fun AllPurchasedBatchesDto.toAllPurchasedBatches(): AllPurchasedBatches {

    val purchasedBatches =
        mutableListOf<IndividualPurchasedBatches>()

    data?.forEach { individualBatch ->

        val isBatchExpired =
            if (individualBatch.config?.cjrBatchType == "booster") {
                // A booster batch counts as expired unless classEndDate is present and isDateAfter
                // returns true. A missing end date therefore makes it inactive.
                !(individualBatch.config.classEndDate?.let { isDateAfter(it) } ?: false)
            } else {
                false
            }

        // Ignoring webinar product
        if (individualBatch.type != "WEBINAR") {
            purchasedBatches.add(
                IndividualPurchasedBatches(
                    batchId = individualBatch.id,
                    batchName = individualBatch.name ?: "",
                    batchExpiryDate = individualBatch.endDate?.let { formatDate(it) } ?: "",
                    isActive = !isBatchExpired,
                    cjrBatchType = (individualBatch.config?.cjrBatchType == "booster"),
                    batchCategoryId = individualBatch.batchCategoryId,
                    masterBatchId = individualBatch.masterBatchId,
                    cohortId = individualBatch.cohortId,
                    classX = individualBatch.class_2
                )
            )
        }
    }

    return AllPurchasedBatches(
        purchasedBatches = purchasedBatches
    )

}
