/*
 * Holds a chapter list that defaults to empty rather than null.
 */
package com.fendavo.feature.detailbatch.domain.model

data class AllChapter(
    val chapters: List<Chapter> = emptyList(),
)
