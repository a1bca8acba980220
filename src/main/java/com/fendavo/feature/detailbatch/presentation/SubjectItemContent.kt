/*
 * Builds the row lambda that casts each entry to Subject and shows it as a SubjectBox, marked
 * selected when it matches the current selection.
 */
package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.fendavo.feature.home.ui.domain.model.Subject

fun SubjectItemContent(
    items: List<Any>,
    currentlySelectedSubject:Subject?,
    onSubjectSelected: (Subject?) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index: Int ->
    val item = items[index] as Subject
    val subjectName = item.subjectName
    val isSelected = currentlySelectedSubject?.subjectId == item.subjectId
    val onSubjectSelectedCallback= remember(onSubjectSelected,item) {
        StudyRoomSubjectClickHandler(
            onSubjectSelected,
            item
        )
    }
    SubjectBox(subjectName,isSelected,onSubjectSelectedCallback)
}
