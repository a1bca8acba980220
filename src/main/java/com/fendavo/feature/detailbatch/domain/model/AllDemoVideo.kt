/*
 * Holds demo videos; the list is empty when none are passed.
 */
package com.fendavo.feature.detailbatch.domain.model

data class AllDemoVideo(
    val videos: List<DemoVideo> = emptyList()
)
