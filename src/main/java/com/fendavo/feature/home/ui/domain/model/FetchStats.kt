/*
 * Maps string keys to `Stats` entries, with an empty map by default.
 */
package com.fendavo.feature.home.ui.domain.model

data class FetchStats(
    val stats: Map<String, Stats> = emptyMap(),
)
