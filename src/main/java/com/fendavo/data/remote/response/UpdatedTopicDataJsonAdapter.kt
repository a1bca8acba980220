/*
 * Converts JSON objects keyed "_id", "progressPct" and "chapter" to and from UpdatedTopicData
 * through Moshi. The three delegate adapters are fetched from Moshi once, at construction, and
 * reused on every call. fromJson reads the object's fields in any order, sends each value to its
 * delegate by its index in options, and builds the result once the object ends. toJson writes the
 * same three keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatedTopicDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdatedTopicData>() {

    /**
     * The order here sets the indices matched in fromJson: 0 is "_id", 1 is "progressPct" and 2 is
     * "chapter". Reordering these names means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "progressPct", "chapter")

    private val idAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * javaObjectType requests the boxed Long, so a JSON null can come back as null instead of
     * failing as a primitive.
     */
    private val progressPctAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "progressPct",
    )

    private val chapterAdapter: JsonAdapter<UpdatedChapterData> = moshi.adapter(
        UpdatedChapterData::class.java,
        emptySet(),
        "chapter",
    )

    override fun fromJson(reader: JsonReader): UpdatedTopicData {
        var id: String? = null
        var progressPct: Long? = null
        var chapter: UpdatedChapterData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one. id and progressPct
                // stay null when absent or null.
                0 -> id = idAdapter.fromJson(reader)
                1 -> progressPct = progressPctAdapter.fromJson(reader)
                // chapter is required: an explicit null fails here at once, and an absent key
                // fails after endObject.
                2 -> chapter = chapterAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapter", "chapter", reader)
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdatedTopicData(
            id = id,
            progressPct = progressPct,
            chapter = chapter ?: throw Util.missingProperty("chapter", "chapter", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdatedTopicData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        idAdapter.toJson(writer, value.id)
        writer.name("progressPct")
        progressPctAdapter.toJson(writer, value.progressPct)
        writer.name("chapter")
        chapterAdapter.toJson(writer, value.chapter)
        writer.endObject()
    }

    /**
     * A capacity of 38 matches the length of "GeneratedJsonAdapter(" (21) plus "UpdatedTopicData"
     * (16) plus ")" (1).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UpdatedTopicData").append(')')
    }
}
