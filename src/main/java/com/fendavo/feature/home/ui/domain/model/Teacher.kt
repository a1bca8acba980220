/*
 * Serializable record tying a teacher's id, image and name to one subject.
 */
package com.fendavo.feature.home.ui.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Teacher(
    val id: String,
    val image: String,
    val name: String,
    val subject: String
)
