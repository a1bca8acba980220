/*
 * Binds one chapter to the chapter-click callback, giving a no-argument function that sends that
 * chapter when called.
 */
package com.fendavo.feature.detailbatch.presentation

import com.fendavo.feature.detailbatch.domain.model.Chapter

class ChapterClickHandler(
    private val onChapterClicked: (Chapter) -> Unit,
    private val chapter: Chapter,
):()-> Unit {
    override fun invoke() {
        onChapterClicked(chapter)
    }
}
