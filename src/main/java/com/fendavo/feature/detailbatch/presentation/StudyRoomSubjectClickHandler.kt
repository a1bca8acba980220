/*
 * Binds one subject to the subject-selection callback, giving a no-argument handler that selects
 * it.
 */
package com.fendavo.feature.detailbatch.presentation

import com.fendavo.feature.home.ui.domain.model.Subject

class StudyRoomSubjectClickHandler(
    private val onSubjectSelected: (Subject?) -> Unit,
    private val subject: Subject,
):()-> Unit {
    override fun invoke() {
        onSubjectSelected(subject)
    }
}
