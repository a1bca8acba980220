/*
 * Holds a cohort's id, name, image URL and class strings, serializable with kotlinx.serialization.
 */
package com.fendavo.core.user.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Cohort(
    val classes: List<String>, 
    val id: String,
    val name: String,
    val imageUrl: String
)
