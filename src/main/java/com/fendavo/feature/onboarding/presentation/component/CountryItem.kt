/*
 * Holds one country's name, flag, dial code and code, read from serialized data where the dial
 * code's key is dial_code.
 */
package com.fendavo.feature.onboarding.presentation.component

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CountryItem(
    val name: String,
    val flag: String,
    @SerialName("dial_code")
    val dialCode: String,
    val code: String
)
