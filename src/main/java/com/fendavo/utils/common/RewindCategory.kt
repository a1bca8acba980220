/*
 * Eleven categories, each with a string equal to its name; unlike its sibling enums, the field is
 * called category rather than value.
 */
package com.fendavo.utils.common

import androidx.annotation.Keep

@Keep
enum class RewindCategory(val category: String) {
    INTRO("INTRO"),
    TIME_SPENT("TIME_SPENT"),
    GREETINGS("GREETINGS"),
    XP("XP"),
    APPS("APPS"),
    LIKES_VIEWS("LIKES_VIEWS"),
    CERTIFICATE("CERTIFICATE"),
    XPERT("XPERT"),
    ROCKSTAR("ROCKSTAR"),
    CREATOR("CREATOR"),
    OUTRO("OUTRO")
}
