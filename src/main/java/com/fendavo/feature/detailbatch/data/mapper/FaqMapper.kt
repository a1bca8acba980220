/*
 * Converts an FAQ DTO into AllFaqs, dropping any entry that lacks an id, title or description.
 */
package com.fendavo.feature.detailbatch.data.mapper

import com.fendavo.feature.detailbatch.data.remote.dto.faq.FaqDto
import com.fendavo.feature.detailbatch.domain.model.AllFaqs
import com.fendavo.feature.detailbatch.domain.model.Faq

fun FaqDto.toFaq() = AllFaqs(
    faqs = data?.mapNotNull { d ->
        if (d?.id != null && d.title != null && d.description != null) {
            Faq(
                id = d.id,
                title = d.title,
                description = d.description
            )
        } else {
            null
        }
    } ?: emptyList()
)
