/*
 * Emits one Tab per chapter section, in list order, and marks a tab selected when its section
 * equals selectedSection. A click sends a SetTab event for that section through onEvent, and
 * TabContentLambda draws each label.
 */
package com.fendavo.feature.chapter.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Tab implementation for Tab Row
 *
 * */
internal class TabsLambda(
    private val tabs : List<ChapterSection>,
    private val selectedSection : ChapterSection,
    private val onEvent : (event: ChapterDetailsContract.Event) -> Unit)
    {

    @Composable
    operator fun invoke() {
            // Selection uses ==, so if several sections in tabs equal selectedSection, all of them
            // show as selected.
            tabs.forEachIndexed { index, it ->
                Tab(
                    modifier = Modifier.padding(0.dp, 12.dp),
                    selected = it == selectedSection,
                    onClick = { onEvent(ChapterDetailsContract.Event.SetTab(chapterSection = it)) },
                    content = { TabContentLambda(section = it)(this) }
                )
            }
    }
}
