/*
 * Pairs a CompetitionStatus with a programmingCode string as one immutable value.
 */
package app.home.model

import app.util.CompetitionStatus

data class CompetitionSectionData(
    val type: CompetitionStatus,
    val programmingCode: String
)
