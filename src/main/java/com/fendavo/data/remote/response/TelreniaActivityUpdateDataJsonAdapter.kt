/*
 * Converts TelreniaActivityUpdateData to and from JSON using Moshi's streaming reader and writer
 * directly. fromJson walks the object's keys, matches each one by position against the options
 * table and stores its value in a nullable local. Once the object ends, every field except
 * quizzesData must have been seen, or a missing-property error is thrown. toJson writes the ten
 * JSON fields in a fixed order. Neither direction handles correctCount or incorrectCount, which
 * are always reset to zero on parse. The per-type adapters are obtained once from Moshi at
 * construction and shared by both directions.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TelreniaActivityUpdateDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TelreniaActivityUpdateData>() {
    /**
     * The index of each name here is what selectName returns, so the when branches in fromJson
     * depend on this exact order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "totalScore",
            "totalPoints", "completed", "timeTakenMillis", "quizzesData", "correctIcon",
            "incorrectIcon", "timerIcon", "highlight")

    /**
     * One String adapter serves _id and all three icon fields. The final argument names a field
     * for Moshi's error reporting and is not used for lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Shared by totalScore, totalPoints and timeTakenMillis.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "totalScore")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "completed")

    /**
     * Built from a parameterized List type so each element goes through the SubmittedQuiz adapter
     * Moshi provides. Its nullable type lets fromJson keep a JSON null.
     */
    private val quizzesAdapter: JsonAdapter<List<SubmittedQuiz>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SubmittedQuiz::class.java),
            emptySet(), "quizzesData")

    private val highlightAdapter: JsonAdapter<ProgressHighlight> =
        moshi.adapter(ProgressHighlight::class.java, emptySet(),"highlight")

    /**
     * Rejects a null top-level value; callers that need nulls must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: TelreniaActivityUpdateData?) {
        if(value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("totalScore")
        longAdapter.toJson(writer, value.totalScore)
        writer.name("totalPoints")
        longAdapter.toJson(writer, value.totalPoints)
        writer.name("completed")
        booleanAdapter.toJson(writer, value.completed)
        writer.name("timeTakenMillis")
        longAdapter.toJson(writer, value.timeTakenMillis)
        writer.name("quizzesData")
        quizzesAdapter.toJson(writer, value.quizzesData)
        writer.name("correctIcon")
        stringAdapter.toJson(writer, value.correctIcon)
        writer.name("incorrectIcon")
        stringAdapter.toJson(writer, value.incorrectIcon)
        writer.name("timerIcon")
        stringAdapter.toJson(writer, value.timerIcon)
        writer.name("highlight")
        // The transient counters are never written, so a toJson then fromJson round trip resets
        // them to zero.
        highlightAdapter.toJson(writer, value.highlight)
        writer.endObject()
    }

    /**
     * Each field starts as null so the end-of-object check can tell a missing key from one that
     * was read. A duplicate key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): TelreniaActivityUpdateData {
        var id: String? = null
        var totalScore: Long? = null
        var totalPoints: Long? = null
        var completed: Boolean? = null
        var timeTakenMillis: Long? = null
        var quizzesData: List<SubmittedQuiz>? = null
        var correctIcon: String? = null
        var incorrectIcon: String? = null
        var timerIcon: String? = null
        var highlight: ProgressHighlight? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for any key not listed.
            when(reader.selectName(options)) {
                // An explicit JSON null for a required field throws at once instead of waiting for
                // the missing-property check.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "_id", reader)

                1 -> totalScore = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalScore",
                        "totalScore", reader)

                2 -> totalPoints = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPoints",
                        "totalPoints", reader)

                3 -> completed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed",
                        "completed", reader)

                4 -> timeTakenMillis = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeTakenMillis",
                        "timeTakenMillis", reader)

                // Only quizzesData may be null or absent, and both cases leave it null.
                5 -> quizzesData = quizzesAdapter.fromJson(reader)

                6 -> correctIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correctIcon",
                        "correctIcon", reader)

                7 -> incorrectIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("incorrectIcon",
                        "incorrectIcon", reader)

                8 -> timerIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timerIcon",
                        "timerIcon", reader)

                9 -> highlight = highlightAdapter.fromJson(reader) ?: throw Util.unexpectedNull("highlight",
                    "highlight", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or the next selectName would land on that
                    // value instead of a key.
                    reader.skipValue()
                }
            }
        }
        // Validation runs only after the whole object has been consumed.
        reader.endObject()
        // Required values are checked in parameter order, so the first absent one is the one
        // reported. The counters are set to zero explicitly because they never come from JSON.
        return TelreniaActivityUpdateData(
            id ?: throw Util.missingProperty("id", "_id", reader),
            totalScore ?: throw Util.missingProperty("totalScore", "totalScore", reader),
            totalPoints ?: throw Util.missingProperty("totalPoints", "totalPoints", reader),
            completed ?: throw Util.missingProperty("completed", "completed", reader),
            timeTakenMillis ?: throw Util.missingProperty("timeTakenMillis", "timeTakenMillis", reader),
            quizzesData,
            correctIcon ?: throw Util.missingProperty("correctIcon", "correctIcon", reader),
            incorrectIcon ?: throw Util.missingProperty("incorrectIcon", "incorrectIcon", reader),
            timerIcon ?: throw Util.missingProperty("timerIcon", "timerIcon", reader),
            highlight ?: throw Util.missingProperty("highlight", "highlight", reader),
            correctCount = 0L,
            incorrectCount = 0L
        )
    }

    /**
     * The capacity is only a sizing hint; the result is a fixed label used when the adapter is
     * printed.
     */
    override fun toString(): String {
        return StringBuilder(48)
            .append("GeneratedJsonAdapter(").append("TelreniaActivityUpdateData").append(')')
            .toString()
    }
}
