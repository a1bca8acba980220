/*
 * Pairs a content kind with concept and project lesson lists, both empty by default.
 */
package app.home.model

import app.util.ContentKind

data class LessonData(
    val type: ContentKind,
    val conceptLessons: List<Any?> = arrayListOf(),
    val projectLessons: List<Any?> = arrayListOf(),
    val showViewStart: Boolean = false
)
