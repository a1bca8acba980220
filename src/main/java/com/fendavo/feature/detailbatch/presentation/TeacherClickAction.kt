/*
 * Binds one Teacher to the click callback, giving a no-argument action that reports that teacher.
 */
package com.fendavo.feature.detailbatch.presentation

import com.fendavo.feature.home.ui.domain.model.Teacher

internal class TeacherClickAction(
	private val onTeacherClicked: (Teacher) -> Unit,
	private val teacher: Teacher,
) : () -> Unit {
	override fun invoke() {
		onTeacherClicked(teacher)
	}
}
