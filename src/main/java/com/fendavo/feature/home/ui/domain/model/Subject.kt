/*
 * Serializable subject identity made of an id, a display name and a slug, all required strings.
 */
package com.fendavo.feature.home.ui.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Subject(
    val subjectId: String,
    val subjectName: String,
    val subjectSlug: String
)
