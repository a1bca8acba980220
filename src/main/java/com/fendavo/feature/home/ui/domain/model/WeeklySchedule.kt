/*
 * Carries a date-keyed map of schedule lists plus a flat schedule list, both empty by default.
 */
package com.fendavo.feature.home.ui.domain.model

import kotlinx.datetime.LocalDate

data class WeeklySchedule(
    val weeklySchedule: Map<LocalDate, List<IndividualSchedule>> = emptyMap(),
    val schedule: List<IndividualSchedule> = emptyList()
)
