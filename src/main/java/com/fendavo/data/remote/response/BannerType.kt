/*
 * Lists the two banner kinds, and each one carries its own name as a string.
 */
package com.fendavo.data.remote.response

import androidx.annotation.Keep

@Keep
enum class BannerType(val type :String) {
    BANNER("BANNER"),
    NOTICE("NOTICE"),
    ;


}
