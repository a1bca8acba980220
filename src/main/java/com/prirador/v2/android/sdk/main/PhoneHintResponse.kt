/*
 * Holds the outcome of a phone hint: a phone number or an error message, both nullable.
 */
package com.prirador.v2.android.sdk.main

data class PhoneHintResponse(
    val phoneNumber: String? = null,
    val errorMessage: String? = null
)
