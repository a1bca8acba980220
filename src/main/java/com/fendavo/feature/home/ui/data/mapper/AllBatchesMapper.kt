/*
 * Turns a batches response into two maps, booster and master, each keyed by cohort id paired with
 * class and holding batch entries. Each entry is flattened into an IndividualBatch with formatted
 * dates, a joined subject label and an image URL made by concatenating base URL and key. Lists are
 * sorted in place only after every entry has been grouped.
 */
package com.fendavo.feature.home.ui.data.mapper

import com.fendavo.feature.home.ui.data.remote.dto.batches.batches.AllBatchesDto
import com.fendavo.feature.home.ui.data.remote.dto.batches.batches.Subject
import com.fendavo.feature.home.ui.domain.model.AllBatches
import com.fendavo.feature.home.ui.domain.model.IndividualBatch
import com.fendavo.util.formatDate

fun AllBatchesDto.toAllBatches(): AllBatches {
    // A missing cohort id or class becomes an empty string, so such batches share a key part with
    // each other.
    val boosterBatches = mutableMapOf<Pair<String, String>, MutableList<IndividualBatch>>()
    val regularBatches = mutableMapOf<Pair<String, String>, MutableList<IndividualBatch>>()

    data.forEach { it ->
        val cohortId = it.cohortId.orEmpty()
        val classX = it.batchId.classX ?: ""
        // If either the base URL or the key is missing, only the other part is used, and if both
        // are missing the URL is empty.
        val previewImageLink =
            (it.batchId.previewImage?.baseUrl ?: "") + (it.batchId.previewImage?.key ?: "")
        val batchName = it.batchId.name ?: ""
        val startDate = it.batchId?.startDate ?: ""
        val endDate = it.batchId?.endDate ?: ""
        val subjects = it.batchId.subjects ?: emptyList()
        val subjectsInString = getSubjectsInString(subjects)
        // Only the exact type "booster" goes to boosterBatches, while a null config or any other
        // type goes to the master map. The batchType field defaults to "master" when null.
        val isBooster = (it.batchId.config?.cjrBatchType == "booster")

        // The fee total is converted with toInt, and -1 marks a missing fee object or total.
        val feeInINR = it.batchId.feeId?.total
            ?.toInt() ?: -1

        val individualBatch = IndividualBatch(
            priority = it.priority ?: 0,
            batchId = it.batchId.id ?: "",
            batchName = batchName,
            startDate = startDate.formatDate(),
            endDate = endDate.formatDate(),
            subjects = subjectsInString,
            batchImageUrl = previewImageLink,
            fee = feeInINR,
            currency = it.batchId.feeId?.currency ?: "",
            isPurchased = it.batchId.isPurchased ?: false,
            batchType = it.batchId.config?.cjrBatchType ?: "master",
            batchClass = it.batchId.classX ?: "",
            batchCategoryId = it.batchId.batchCategoryId,
            masterBatchId = it.batchId.masterBatchId,
            createdAt = it.batchId.createdAt,
        )

        if (isBooster) {
            // getOrDefault returns the stored list or a fresh one, apply adds the batch and
            // returns that same list, and the assignment stores it, so the first batch for a key
            // creates the entry.
            boosterBatches[cohortId to classX] =
                boosterBatches.getOrDefault(
                    cohortId to classX,
                    mutableListOf()
                ).apply {
                    add(individualBatch)
                }
        } else {
            regularBatches[cohortId to classX] =
                regularBatches.getOrDefault(
                    cohortId to classX,
                    mutableListOf()
                ).apply {
                    add(individualBatch)
                }
        }
    }

    // Highest priority first
    boosterBatches.forEach { boosterBatch ->
        if (boosterBatch.value.size > 1) {
            // sortByDescending is stable, so batches with equal priority keep response order. A
            // missing priority counted as 0 sorts last among non-negative values.
            boosterBatch.value
                .sortByDescending { it.priority }
        }
    }

    regularBatches.forEach { regularBatch ->
        if (regularBatch.value.size > 1) {
            regularBatch.value
                .sortByDescending { it.priority }
        }
    }

    return AllBatches(
        boosterBatches = boosterBatches,
        masterBatches = regularBatches,
    )
}

/**
 * Builds a readable list from each Subject's toString: "" for none, "A" for one, "A & B" for two,
 * and "A, B & C" for three or more.
 */
private fun getSubjectsInString(
    subjects: List<Subject>
): String {
    return if (subjects.isEmpty()) {
        ""
    } else if (subjects.size == 1) {
        subjects[0].toString()
    } else if (subjects.size == 2) {
        subjects[0].toString() + " & " + subjects[1].toString()
    } else {
        subjects.dropLast(1).joinToString(", ") + " & " + subjects.last().toString()
    }
}
