/*
 * Converts MyCurrentStreak to and from JSON with Moshi. The constructor builds one delegate
 * adapter per field type. fromJson reads the object's keys in any order into local variables and
 * builds the object only after the closing brace. toJson writes all four keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyCurrentStreakJsonAdapter(moshi: Moshi) : JsonAdapter<MyCurrentStreak>() {
    /**
     * The position of each name here is its case number in fromJson's when, so reordering these
     * names means renumbering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("streak",
        "description", "nextStreakCoinReward", "newBadge")

    /**
     * javaObjectType asks for the boxed Long, so a JSON null becomes a null streak instead of
     * failing as a primitive would.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "streak")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "description")

    private val nextStreakCoinRewardAdapter: JsonAdapter<NextStreakCoinReward?> =
        moshi.adapter(NextStreakCoinReward::class.java, emptySet(), "nextStreakCoinReward")

    private val benchmarkAdapter: JsonAdapter<Benchmark?> = moshi.adapter(Benchmark::class.java,
        emptySet(), "newBadge")

    override fun fromJson(reader: JsonReader): MyCurrentStreak {
        var streak: Long? = null
        var description: String? = null
        var nextStreakCoinReward: NextStreakCoinReward? = null
        var newBadge: Benchmark? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> streak = longAdapter.fromJson(reader)
                // A description key that is present but null fails at once, with an error that
                // names the key.
                1 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> nextStreakCoinReward = nextStreakCoinRewardAdapter.fromJson(reader)
                3 -> newBadge = benchmarkAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped to keep the reader aligned; unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A description key that never appeared throws here. The three nullable fields stay null
        // when their keys are absent.
        return MyCurrentStreak(
            streak,
            description
                ?: throw Util.missingProperty("description", "description", reader),
            nextStreakCoinReward,
            newBadge
        )
    }

    override fun toJson(writer: JsonWriter, streak: MyCurrentStreak?) {
        if (streak == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("streak")
        longAdapter.toJson(writer, streak.streak)
        writer.name("description")
        stringAdapter.toJson(writer, streak.description)
        writer.name("nextStreakCoinReward")
        nextStreakCoinRewardAdapter.toJson(writer, streak.nextStreakCoinReward)
        writer.name("newBadge")
        benchmarkAdapter.toJson(writer, streak.newBadge)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"MyCurrentStreak"})"

}
