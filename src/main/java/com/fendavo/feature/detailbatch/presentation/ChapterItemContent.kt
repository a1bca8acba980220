/*
 * Builds the grid cell lambda that casts each indexed entry to Chapter and draws it with
 * IndividualChapter.
 */
package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.fendavo.feature.detailbatch.domain.model.Chapter

fun ChapterItemContent(
    items: List<Any>,
    onChapterClicked: (Chapter) -> Unit
): @Composable LazyGridItemScope.(Int) -> Unit = { index: Int ->
    val item = items[index] as Chapter
    val onClickAction = remember(onChapterClicked,item) {
        ChapterClickHandler(
            onChapterClicked,
            item
        )
    }
    IndividualChapter(item, onClickAction)
}
