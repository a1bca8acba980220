/*
 * Binds one Syllabus to the download callback, so it can be passed on as a no-argument click
 * action.
 */
package com.fendavo.feature.detailbatch.presentation

import com.fendavo.feature.home.ui.domain.model.Syllabus

internal class SyllabusDownloadClick(
    private val onDownloadClicked: (Syllabus) -> Unit,
    private val syllabus: Syllabus
) : () -> Unit {

    override fun invoke() {
        onDownloadClicked(syllabus)
    }

}
