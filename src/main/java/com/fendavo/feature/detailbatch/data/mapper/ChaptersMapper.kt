/*
 * Maps a chapters DTO to AllChapter, keeping only entries with a slug, with a missing name as
 * empty text and missing counts as zero.
 */
package com.fendavo.feature.detailbatch.data.mapper

import com.fendavo.feature.detailbatch.data.remote.dto.faq.chapters.ChaptersDto
import com.fendavo.feature.detailbatch.domain.model.AllChapter
import com.fendavo.feature.detailbatch.domain.model.Chapter

/**
 * Null data gives an empty chapter list.
 */
fun ChaptersDto.toChapters(): AllChapter {
    return AllChapter(
        chapters = data?.mapNotNull { list ->
            if (list?.slug != null) Chapter(
                list.name ?: "",
                list.notes ?: 0,
                list.exercises ?: 0,
                list.videos ?: 0,
                list.slug
            ) else null
        } ?: emptyList()
    )
}
