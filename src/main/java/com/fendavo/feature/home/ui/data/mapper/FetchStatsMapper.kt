/*
 * Builds a lookup from content type id to watch progress. Null entries are skipped, and missing
 * lengths or positions become 0.
 */
package com.fendavo.feature.home.ui.data.mapper

import com.fendavo.feature.home.ui.data.remote.dto.fetchstats.FetchStatsDto
import com.fendavo.feature.home.ui.domain.model.FetchStats
import com.fendavo.feature.home.ui.domain.model.Stats

fun FetchStatsDto.toFetchStats(): FetchStats {
    val statsMap = mutableMapOf<String, Stats>()
    data?.forEach { data ->
        data?.let {
            val stats = Stats(
                typeId = data.typeId.orEmpty(),
                videoLength = data.videoLength ?: 0,
                lastWatchedPointInSec = data.lastWatchedPointInSec ?: 0
            )
            // Entries that share a `typeId` overwrite each other, so the last one wins. Entries
            // with no id all collapse under the empty-string key.
            statsMap[stats.typeId] = stats
        }

    }
    return FetchStats(stats = statsMap)
}
