package com.fendavo.data.remote.request

import qu.e_2
import qu.g_2

/**
 * Requires a challenge string and an options list; either one missing or null is rejected.
 */
@g_2(generateAdapter = true)
data class QuizChallengeRequest(
    @e_2(name = "challenge") val challenge: String,
    @e_2(name = "options") val options: List<QuizChallengeOptionRequest>
)
