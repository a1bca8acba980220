/*
 * Pairs a user, which may be null, with cohort data for the profile feature.
 */
package com.fendavo.feature.profile.domain.model

import com.fendavo.core.user.domain.model.AllCohorts
import com.fendavo.core.user.domain.model.User

data class ProfileData(
    val user: User?,
    val allCohort: AllCohorts
)
