/*
 * Converts an animated-videos response into a map from class key to list of videos, keeping only
 * videos that carry exactly one grade. Each grade string is reduced to a short key, and videos
 * sharing a key are appended in response order to one list per key.
 */
package com.fendavo.feature.home.ui.data.mapper

import com.fendavo.feature.home.ui.data.remote.dto.animatedvideos.AnimatedVideosDto
import com.fendavo.feature.home.ui.domain.model.AnimatedVideos
import com.fendavo.feature.home.ui.domain.model.IndividualAnimatedVideo

fun AnimatedVideosDto.toAnimatedVideos(): AnimatedVideos {

    val allAnimatedVideos = mutableMapOf<String, MutableList<IndividualAnimatedVideo>>()

    // A null data or video list yields an empty map, and videos with null, empty or multi-entry
    // grades are skipped.
    data?.videos?.forEach { individualVideo ->
        if (individualVideo.grades?.size == 1) {

            // Videos are grouped by the trailing digits of their single grade, or its last character
            val className =
                individualVideo.grades[0].trim()
                    .takeLastWhile { it.isDigit() }
                    .ifEmpty { individualVideo.grades[0].trim().takeLast(1) }

            // The list already stored under the key is reused so later videos append to it. For
            // example, grades "Class 10" and "10" both land under "10".
            val individualVideos =
                if (allAnimatedVideos[className] == null) {

                    mutableListOf()

                } else {

                    allAnimatedVideos[className]

                }

            // A missing title, thumbnail or high-res URL becomes an empty string, and the stored
            // grade is the whole trimmed grade, not the shortened key.
            individualVideos!!.add(
                IndividualAnimatedVideo(
                    id = individualVideo.id,
                    title = individualVideo.title ?: "",
                    thumbnail = individualVideo.thumbnail ?: "",
                    videoUrl = individualVideo.s3Urls?.hRes ?: "",
                    grade = individualVideo.grades[0].trim()
                )
            )

            allAnimatedVideos[className] = individualVideos
        }
    }

    return AnimatedVideos(
        allAnimatedVideos
    )

}
