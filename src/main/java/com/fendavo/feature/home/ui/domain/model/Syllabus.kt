/*
 * Holds one subject's syllabus entry, linking subject id and name to a file id.
 */
package com.fendavo.feature.home.ui.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Syllabus(
    val subjectId: String,
    val subjectName: String,
    val fileId: String
)
