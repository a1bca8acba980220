/*
 * Converts between JSON objects and QuizpacksData, handing each field to a Long, String or
 * List<Telrenia> adapter obtained once from Moshi when the adapter is constructed. fromJson
 * accepts keys in any order and stores each in a nullable local. It rejects an explicit null at
 * once, rejects an absent key after the object closes, and skips unknown keys. toJson refuses a
 * null value and writes all seven keys in a fixed order. The key list in options, the when
 * branches and toJson must stay in step.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuizpacksDataJsonAdapter(moshi: Moshi) : JsonAdapter<QuizpacksData>() {
    /**
     * selectName returns a key's index in this list, so the order here decides which when branch
     * handles each key; a key not in the list yields -1.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("currentScore", "rank", "participated", "start", "end", "next",
                    "quizpacks")

    /**
     * Shared by currentScore, rank and participated, although it is looked up under the name
     * currentScore.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.java, emptySet(), "currentScore")

    /**
     * Shared by start, end and next.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "start")

    /**
     * Reads a List<Telrenia>. An empty array is accepted, but a null one is rejected below.
     */
    private val quizpacksListAdapter: JsonAdapter<List<Telrenia>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Telrenia::class.java),
                    emptySet(), "quizpacks")

    override fun fromJson(reader: JsonReader): QuizpacksData {
        // Each local starts null, so a null left after the loop means that key never appeared,
        // which leads to missingProperty rather than unexpectedNull.
        var currentScore: Long? = null
        var rank: Long? = null
        var participated: Long? = null
        var start: String? = null
        var end: String? = null
        var next: String? = null
        var quizpacks: List<Telrenia>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a non-null field fails here straight away; for example
                // {"currentScore": null} throws before any later key is read.
                0 -> currentScore = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("currentScore", "currentScore", reader)
                1 -> rank = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank",
                        reader)
                2 -> participated = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("participated", "participated", reader)
                3 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start",
                        "start", reader)
                4 -> end = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end",
                        "end", reader)
                5 -> next = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("next",
                        "next", reader)
                6 -> quizpacks = quizpacksListAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("quizpacks", "quizpacks", reader)
                -1 -> {
                    // The unknown key's name and then its value are both consumed, which keeps the
                    // reader positioned on the next key; an extra "id" field, for instance, is
                    // simply ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only once the whole object has been read, and the first absent
        // one in constructor order is named. A repeated key keeps its last value because each
        // branch overwrites its local.
        return QuizpacksData(
                currentScore = currentScore ?: throw Util.missingProperty("currentScore",
                        "currentScore", reader),
                rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
                participated = participated ?: throw Util.missingProperty("participated",
                        "participated", reader),
                start = start ?: throw Util.missingProperty("start", "start",
                        reader),
                end = end ?: throw Util.missingProperty("end", "end", reader),
                next = next ?: throw Util.missingProperty("next", "next", reader),
                quizpacks = quizpacks ?: throw Util.missingProperty("quizpacks", "quizpacks",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: QuizpacksData?) {
        // The adapter never writes a JSON null for the whole object, so nullable output has to
        // come from a wrapping adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in declaration order, whatever order they were read in.
        writer.beginObject()
        writer.name("currentScore")
        longAdapter.toJson(writer, value.currentScore)
        writer.name("rank")
        longAdapter.toJson(writer, value.rank)
        writer.name("participated")
        longAdapter.toJson(writer, value.participated)
        writer.name("start")
        stringAdapter.toJson(writer, value.start)
        writer.name("end")
        stringAdapter.toJson(writer, value.end)
        writer.name("next")
        stringAdapter.toJson(writer, value.next)
        writer.name("quizpacks")
        quizpacksListAdapter.toJson(writer, value.quizpacks)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length of the result: 21 for "GeneratedJsonAdapter(", plus 13 for
     * "QuizpacksData", plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("QuizpacksData").append(')')
    }
}
