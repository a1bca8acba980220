/*
 * Holds FAQ entries as a non-null list whose items are also non-null.
 */
package com.fendavo.feature.detailbatch.data.remote.dto.faq

data class FaqData(
    val allFaqs: List<IndividualFaqDto>
)
