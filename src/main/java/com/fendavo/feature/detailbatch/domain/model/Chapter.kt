/*
 * Plain chapter record; every field is required, with no defaults.
 */
package com.fendavo.feature.detailbatch.domain.model

data class Chapter(
    val name: String,
    val notes: Int,
    val exercises: Int,
    val videos: Int,
    val chapterSlug : String
)
