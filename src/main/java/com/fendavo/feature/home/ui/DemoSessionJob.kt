/*
 * Holds a view model, a cohort and a profile, and on execute asks for demo sessions.
 */
package com.fendavo.feature.home.ui

import com.fendavo.core.user.domain.model.Cohort
import com.fendavo.feature.profile.domain.model.ProfileData

class DemoSessionJob(
    private val model: HomeViewModel,
    private val currentlySelectedCohort: Cohort?,
    private val data: ProfileData
) {
    fun execute() {
        // A null cohort or user passes null.
        model.getAllDemoSession(currentlySelectedCohort?.id, data.user?.grade)
    }
}
