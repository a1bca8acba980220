/*
 * Holds one teacher's decoded profile; every property is nullable, so readers must handle null.
 */
package com.fendavo.feature.detailbatch.data.remote.dto.faq.teachers

import kotlinx.serialization.Serializable

/**
 * The generated serializer requires ImageId, IntroVideoThumbnail and IntroductionVideoId to be
 * serializable too.
 */
@Serializable
data class Data(
    val about: String?,
    val experience: String?,
    val featuredLine: String?,
    val firstName: String?,
    val imageId: ImageId?,
    val introVideoThumbnail: IntroVideoThumbnail?,
    val introductionVideoId: IntroductionVideoId?,
    val lastName: String?,
    val qualification: String?,
    val tags: List<String>?
)
