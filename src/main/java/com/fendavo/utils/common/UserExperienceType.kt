/*
 * Three experience levels whose value strings match their names exactly, so ADVANCE stays spelled
 * that way.
 */
package com.fendavo.utils.common

import androidx.annotation.Keep

@Keep
enum class UserExperienceType(val value: String) {
    BEGINNER("BEGINNER"),
    INTERMEDIATE("INTERMEDIATE"),
    ADVANCE("ADVANCE"),
}
