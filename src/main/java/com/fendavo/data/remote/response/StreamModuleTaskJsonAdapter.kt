/*
 * Converts StreamModuleTask to and from a JSON object with eight keys, where the JSON key _id
 * carries the id property. Each key's position in the options table is the index that fromJson
 * switches on, and four shared adapters for string, long, boolean and Topic values do the
 * per-value work. fromJson gathers values into nullable locals while walking the object, then
 * builds the task after the closing brace, so keys may arrive in any order. Only topic may be null
 * or absent; the other seven keys are required, and the transient screen fields are left at their
 * constructor defaults.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class StreamModuleTaskJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StreamModuleTask>() {
    /**
     * Positions 0 to 7 must line up with the when branches in fromJson; reordering this list
     * without the branches would route values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "_id",
            "category",
            "title",
            "icon",
            "progressPct",
            "start",
            "compulsory",
            "topic",
        )

    /**
     * One adapter serves all five string keys: _id, category, title, icon and start.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "progressPct",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "compulsory",
        )

    private val topicAdapter: JsonAdapter<Topic?> =
        moshi.adapter(
            Topic::class.java,
            emptySet(),
            "topic",
        )

    override fun toJson(
        writer: JsonWriter,
        value: StreamModuleTask?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in a fixed order, id first under the name _id, and every key, topic
        // included, is written on each call.
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)

        writer.name("category")
        stringAdapter.toJson(writer, value.category)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)

        writer.name("progressPct")
        longAdapter.toJson(writer, value.progressPct)

        writer.name("start")
        stringAdapter.toJson(writer, value.start)

        writer.name("compulsory")
        booleanAdapter.toJson(writer, value.compulsory)

        writer.name("topic")
        topicAdapter.toJson(writer, value.topic)

        writer.endObject()
    }

    /**
     * Example:
     * {"_id":"t1","category":"c","title":"T","icon":"i","progressPct":40,"start":"s","compulsory":true}
     * has no topic key, so topic stays null and the task is built with progressPct 40; an extra
     * key would hit the -1 branch and be skipped.
     */
    override fun fromJson(reader: JsonReader): StreamModuleTask {
        var id: String? = null
        var category: String? = null
        var title: String? = null
        var icon: String? = null
        var progressPct: Long? = null
        var start: String? = null
        var compulsory: Boolean? = null
        var topic: Topic? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key fails at once, and the error names both the
                // property id and the JSON key _id.
                0 ->
                    id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "_id",
                            reader,
                        )
                1 ->
                    category =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "category",
                            "category",
                            reader,
                        )
                2 ->
                    title =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )
                3 ->
                    icon =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "icon",
                            "icon",
                            reader,
                        )
                4 -> {
                    progressPct =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("progressPct", "progressPct", reader)
                }
                5 ->
                    start =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("start", "start", reader)
                6 -> {
                    compulsory =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("compulsory", "compulsory", reader)
                }
                // Unlike the other branches, a JSON null is accepted here and simply leaves topic
                // null.
                7 -> topic = topicAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required keys that never appeared fail here with missingProperty; a key given twice
        // keeps the last value read in the loop.
        var result =
            StreamModuleTask(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                category = category ?: throw Util.missingProperty("category", "category", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
                progressPct = progressPct ?: throw Util.missingProperty("progressPct", "progressPct", reader),
                start = start ?: throw Util.missingProperty("start", "start", reader),
                compulsory = compulsory ?: throw Util.missingProperty("compulsory", "compulsory", reader),
                topic = topic,
            )

        return result
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(StreamModuleTask)"
}
