/*
 * Names two targets; each type string matches its constant name exactly.
 */
package com.fendavo.data.remote.response

import androidx.annotation.Keep

@Keep
enum class WhereType(val type: String) {
    COMPETITION_DETAIL_PAGE("COMPETITION_DETAIL_PAGE"), COURSE("COURSE")
}
