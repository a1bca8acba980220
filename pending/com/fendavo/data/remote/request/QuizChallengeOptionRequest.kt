package com.fendavo.data.remote.request

import qu.e_2
import qu.g_2

/**
 * Both position and choice are required; choice has no default of false.
 */
@g_2(generateAdapter = true)
data class QuizChallengeOptionRequest(
    @e_2(name = "position") val position: Long,
    @e_2(name = "choice") val choice: Boolean
)
