/*
 * Adapts one schedule into a no-argument click callback that passes that schedule's homework list
 * on, reading the list each time it fires.
 */
package com.fendavo.feature.detailbatch.presentation

import com.fendavo.feature.home.ui.domain.model.HomeWork
import com.fendavo.feature.home.ui.domain.model.IndividualSchedule

class AttachmentClickHandler(
    private val onAttachmentClick: (List<HomeWork>) -> Unit,
    private val schedule:IndividualSchedule,
):()-> Unit {
    override fun invoke() {
        onAttachmentClick(
            schedule.homeWork
        )
    }
}
