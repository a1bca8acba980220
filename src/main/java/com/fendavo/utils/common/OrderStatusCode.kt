/*
 * The order statuses TRIAL and PAID, each with a value string equal to its name.
 */
package com.fendavo.utils.common

import androidx.annotation.Keep

@Keep
enum class OrderStatusCode(val value: String) {
    TRIAL("TRIAL"),
    PAID("PAID"),
}
