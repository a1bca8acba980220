/*
 * Renders the grid cell at an index as a syllabus entry, binding each callback to that entry in
 * remembered click actions passed to IndividualSyllabus.
 */
package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.fendavo.feature.home.ui.domain.model.Syllabus

class SyllabusItemContent(
	private val items: List<Any>,
	private val onViewPdfClicked: (Syllabus) -> Unit,
	private val onDownloadClicked: (Syllabus) -> Unit,
) {

	@Composable
	operator fun invoke(
		item: LazyGridItemScope,
		index: Int,
	) {
		// The cast throws if the item at this index is not a Syllabus.
		val actualTopic = items[index] as Syllabus

		// Keyed on callback and entry, so recomposition reuses the action.
		val viewAction =
			remember(onViewPdfClicked, actualTopic) {
				SyllabusViewPdfClick(onViewPdfClicked, actualTopic)
			}

		val downloadAction =
			remember(onDownloadClicked, actualTopic) {
				SyllabusDownloadClick(onDownloadClicked, actualTopic)
			}
		IndividualSyllabus(
			syllabus = actualTopic,
			onDownloadClicked = downloadAction,
			onViewClicked = viewAction,
		)

	}
}
