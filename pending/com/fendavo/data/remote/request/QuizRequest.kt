package com.fendavo.data.remote.request

import qu.e_2
import qu.g_2

/**
 * The single options list is required; null or a missing key is rejected.
 */
@g_2(generateAdapter = true)
data class QuizRequest(
    @e_2(name = "options") val options: List<OptionRequest>
)
