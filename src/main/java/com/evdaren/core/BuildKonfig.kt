/*
 * Exposes read-only build constants as fixed literal properties of one singleton.
 */
package com.evdaren.core

object BuildKonfig {
    val BUILD_TYPE: String = ""
    val FLAVOUR: String = ""
    val BUILD_VARIENT: String = ""
    val BASE_DOMAIN = ""
    val DEBUG: Boolean = false
    val ORGANISATION_ID = "YOUR_ORGANISATION_ID"
}
