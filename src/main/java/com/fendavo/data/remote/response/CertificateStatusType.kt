/*
 * Three certificate statuses, each carrying a type string equal to its constant name.
 */
package com.fendavo.data.remote.response

import androidx.annotation.Keep

@Keep
enum class CertificateStatusType(val type: String) {
    PROCESSING("PROCESSING"),
    DONE("DONE"),
    FAILED("FAILED")
}
