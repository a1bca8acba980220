/*
 * Describes one demo video; the first four fields are required strings.
 */
package com.fendavo.feature.detailbatch.domain.model

data class DemoVideo(
    val title: String,
    val publishedAt: String,
    val duration: String,
    val imageUrl: String,
    val scheduleId : String ?= null,
    val urlType : String ?= null,
    val subjectSlug: String ?= null,
    val batchSlug : String ?= null,
    val batchSubjectId : String ?= null,
    val publicUrl : String ?= null,
    val fileKey : String ?= null
)
