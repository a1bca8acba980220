/*
 * Serializable response shape for a chapter list; every field is nullable, so JSON nulls for
 * items, paging or success decode without failing.
 */
package com.fendavo.feature.detailbatch.data.remote.dto.faq.chapters

import com.fendavo.core.arch.data.remote.client.chapters.Data
import com.fendavo.core.arch.data.remote.client.chapters.Paginate
import kotlinx.serialization.Serializable

@Serializable
data class ChaptersDto(
    val data: List<Data?>?,
    val paginate: Paginate?,
    val success: Boolean?
)
