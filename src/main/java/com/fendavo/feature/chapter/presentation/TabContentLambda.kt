package com.fendavo.feature.chapter.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.obvovo.ui.pwText.PWCText

/**
 * Composable function for content in each tab item
 *
 * */
internal class TabContentLambda(private val section : ChapterSection){
    /**
     * Renders one tab's label from section.title.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
            PWCText(text = section.title)
    }
}
