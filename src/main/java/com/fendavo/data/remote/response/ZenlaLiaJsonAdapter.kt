/*
 * Reads and writes ZenlaLia as a JSON object with the keys chapter, badge and tick. The reward
 * objects themselves are handled by adapters that Moshi supplies. badge and tick share one
 * adapter, since both are ChapterBadgeTickReward. toJson delegates to writeRewards.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class ZenlaLiaJsonAdapter(moshi: Moshi) : JsonAdapter<ZenlaLia>() {
    /**
     * Positions 0, 1 and 2 are the values that selectName returns and that the when branches in
     * fromJson expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chapter", "badge", "tick")

    private val chapterAdapter: JsonAdapter<ChapterReward> = moshi.adapter(ChapterReward::class.java,
            emptySet(), "chapter")

    private val badgeTickAdapter: JsonAdapter<ChapterBadgeTickReward> = moshi.adapter(ChapterBadgeTickReward::class.java,
            emptySet(), "badge")

    override fun toJson(writer: JsonWriter, value: ZenlaLia?) {
        writeRewards(writer, value)
    }

    /**
     * Every field of ZenlaLia is nullable, so an absent key leaves null rather than failing.
     * Unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): ZenlaLia {
        var chapter: ChapterReward? = null
        var badge: ChapterBadgeTickReward? = null
        var tick: ChapterBadgeTickReward? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> chapter = chapterAdapter.fromJson(reader)
                1 -> badge = badgeTickAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                2 -> tick = badgeTickAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are consumed, so the loop stays aligned on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ZenlaLia(chapter = chapter, badge = badge, tick = tick)
    }

    /**
     * Rejects a null ZenlaLia. Writes all three names in a fixed order and passes each field, null
     * or not, to its adapter.
     */
    fun writeRewards(writer: JsonWriter, rewards: ZenlaLia?) {
        if (rewards == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chapter")
        chapterAdapter.toJson(writer, rewards.chapter)
        writer.name("badge")
        badgeTickAdapter.toJson(writer, rewards.badge)
        writer.name("tick")
        badgeTickAdapter.toJson(writer, rewards.tick)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ZenlaLia" + ")"
    }
}
