/*
 * Converts between JSON objects and Telrenia, mapping the JSON key "_id" to the id property and
 * every other key to the property of the same name. String, Boolean and Long delegates obtained
 * from Moshi at construction handle each value. fromJson collects values in any key order, skips
 * unknown keys, and throws for an explicit null or for any of the five keys missing after the
 * object closes. toJson writes all five keys in a fixed order and writes "_id" back under its JSON
 * name. The options list, the when branches and toJson must stay aligned.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TelreniaJsonAdapter(moshi: Moshi) : JsonAdapter<Telrenia>() {
    /**
     * The first entry is the JSON name "_id", so selectName returns 0 for it and branch 0 fills
     * id.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("_id", "completed", "icon", "questions", "title")

    /**
     * Shared by id, icon and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Only a JSON boolean is read here for completed.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "completed")

    /**
     * Reads the questions count.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "questions")

    override fun fromJson(reader: JsonReader): Telrenia {
        var id: String? = null
        var completed: Boolean? = null
        var icon: String? = null
        var questions: Long? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors carry both the property name id and the JSON name _id, so a failure can
                // be matched to either.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
                        reader)

                1 -> completed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed",
                        "completed", reader)

                2 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
                        reader)

                3 -> questions = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questions",
                        "questions", reader)

                4 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)

                -1 -> {
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned, so a key
                    // such as "id" without the underscore is ignored entirely.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "_id" is reported here as the property id, even when a plain "id" key was
        // present, because that key was skipped above.
        return Telrenia(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                completed = completed ?: throw Util.missingProperty("completed", "completed", reader),
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
                questions = questions ?: throw Util.missingProperty("questions", "questions", reader),
                title = title ?: throw Util.missingProperty("title", "title",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Telrenia?) {
        // A null value cannot be written through this adapter directly.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order, with id going out under "_id" to match what fromJson
        // expects.
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("completed")
        booleanAdapter.toJson(writer, value.completed)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("questions")
        longAdapter.toJson(writer, value.questions)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * Capacity 30 is the exact length of "GeneratedJsonAdapter(Telrenia)": 21 + 8 + 1.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Telrenia").append(')')
    }
}
