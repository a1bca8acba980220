/*
 * Teacher profile where only name is required; every other field defaults to an empty string or
 * empty list.
 */
package com.fendavo.feature.detailbatch.domain.model

data class TeacherDetail(
    val name: String,
    val tags: List<String> = emptyList(),
    val qualification: String = "",
    val thumbnail: String = "",
    val about: String = "",
    val featuredLined: String = "",
    val videoUrl: String = "",
)
