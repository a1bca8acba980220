/*
 * Lists two kinds, each with a type string equal to its constant name.
 */
package com.fendavo.data.remote.response

import androidx.annotation.Keep

@Keep
enum class WhatType(val type: String) {
    COMPETITION("COMPETITION"), COURSE("COURSE")
}
