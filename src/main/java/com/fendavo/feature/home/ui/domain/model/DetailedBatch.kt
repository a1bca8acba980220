package com.fendavo.feature.home.ui.domain.model

/**
 * Arguments are positional, so their order must match BatchSummary's constructor; a null
 * cjrBatchType becomes "master".
 */
fun DetailedBatch.toBatchSummary(): BatchSummary = BatchSummary(
    batchName,
    startDate,
    endDate,
    shouldShowInBatchDropDown,
    cjrBatchType ?: "master",
    longDescription,
    faqCat,
    batchSlug,
    isPurchased,
    previewImage,
    feeTotal,
    feeDiscount,
    feeAmount,
    feeCurrency,
    batchId,
    countryGroup,
    `class`,
    batchCategoryId,
    cohortId
)
