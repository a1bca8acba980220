/*
 * Pairs a CompetitionDetail with a Long named currentTimeInMillis in one immutable value.
 */
package app.home.model

import com.fendavo.data.remote.response.CompetitionDetail

data class CompetitionsData(
    val competitionDetail: CompetitionDetail,
    val currentTimeInMillis: Long
)
