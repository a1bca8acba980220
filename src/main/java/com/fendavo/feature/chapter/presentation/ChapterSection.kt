/*
 * Defines the fixed set of chapter sections, each a serializable singleton carrying a display
 * title and a position numbered 0 through 3.
 */
package com.fendavo.feature.chapter.presentation

import kotlinx.serialization.Serializable

@Serializable
sealed class ChapterSection(val title: String, val position: Int) {
    @Serializable
    data object Lecture : ChapterSection("Lecture", 0)

    @Serializable
    data object ClassNotes : ChapterSection("Class Notes", 1)

    @Serializable
    data object ChapterPDF : ChapterSection("Chapter PDF", 2)

    @Serializable
    data object DHASol : ChapterSection("DHA's Sol", 3)
}
