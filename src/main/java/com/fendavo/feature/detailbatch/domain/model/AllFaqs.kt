/*
 * Holds FAQ entries, with an empty list as the default value.
 */
package com.fendavo.feature.detailbatch.domain.model

data class AllFaqs(
    val faqs: List<Faq> = emptyList()
)
