/*
 * The page names HOME and MAIN, each with a value string equal to its name.
 */
package com.fendavo.utils.common

import androidx.annotation.Keep

@Keep
enum class PageName(val value: String) {
    HOME("HOME"),
    MAIN("MAIN"),
}
