/*
 * Renders the grid cell at an index as a teacher, with a remembered click action bound to that
 * teacher.
 */
package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.fendavo.feature.home.ui.domain.model.Teacher

class TeacherItemContent(
	private val items: List<Any>,
	private val onTeacherClicked: (Teacher) -> Unit,
) {

	@Composable
	operator fun invoke(
		item: LazyGridItemScope,
		index: Int,
	) {
		// Throws if the item here is not a Teacher.
		val teacher = items[index] as Teacher
		// Rebuilt only when the callback or teacher changes.
		val onClick = remember(onTeacherClicked, teacher) { TeacherClickAction(onTeacherClicked, teacher) }
		IndividualTeacher(index = index, teacher = teacher, onClick = onClick)
	}
}
