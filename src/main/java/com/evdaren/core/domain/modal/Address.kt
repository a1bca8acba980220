/*
 * Models an address as an immutable, serializable value made only of string fields.
 */
package com.evdaren.core.domain.modal

import com.evdaren.core.extensions.EMPTY
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization accepts input missing any key and fills
 * it with String.EMPTY.
 */
@Serializable
data class Address(
    val city: String = String.EMPTY,
    val district: String = String.EMPTY,
    val id: String = String.EMPTY,
    val landmark: String = String.EMPTY,
    val line1: String = String.EMPTY,
    val line2: String = String.EMPTY,
    val name: String = String.EMPTY,
    val pincode: String = String.EMPTY,
    val state: String = String.EMPTY
)
