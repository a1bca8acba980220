package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fendavo.core.screens.PdfViewerScreenContent
import com.fendavo.core.uiComponents.NoContentAvailable
import com.fendavo.feature.home.ui.domain.model.Syllabus
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_pdf

// Shows a placeholder when the list is empty, a single PDF viewer for one item,
// or a grid of syllabus items otherwise.
@Composable
fun SyllabusSection(
    syllabus: List<Syllabus>,
    onDownloadClicked: (Syllabus) -> Unit,
    onViewPdfClicked: (Syllabus) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Only the item count picks the layout; the grid appears from two items up.
        when (syllabus.size) {
            0 -> NoContentAvailable()
            // With exactly one item its PDF is shown inline, so neither the download nor the view
            // callback can be triggered from this branch.
            1 -> PdfViewerScreenContent(syllabus[0].fileId)
            else -> LazyVerticalGrid(
                columns = GridCells.Adaptive(330.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                items(syllabus) {
                        // Named apart from the outer list so each card's callbacks capture its own
                        // item rather than the whole list.
                        syllabus_ ->
                    SubjectSyllabusComponent(
                        syllabusTitle = syllabus_.subjectName,
                        syllabusIcon = Res.drawable.ic_pdf,
                        onViewPdfClicked = { onViewPdfClicked(syllabus_) },
                        onDownloadClicked = { onDownloadClicked(syllabus_) }
                    )
                }
            }
        }
    }
}
