/*
 * Three pathway codes, each with a value string equal to its constant name.
 */
package com.fendavo.utils.common

import androidx.annotation.Keep

@Keep
enum class PathwayCode(val value: String) {
    REFERRAL("REFERRAL"),
    STREAK("STREAK"),
    COMPETITION("COMPETITION")
}
