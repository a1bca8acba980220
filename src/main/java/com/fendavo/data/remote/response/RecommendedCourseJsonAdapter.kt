/*
 * Reads and writes RecommendedCourse JSON through Moshi's streaming API. The server key "_id" maps
 * to the Kotlin property id, and the remaining four keys keep their own names. Each field is
 * gathered into a nullable local during the name loop, and the constructor is called only after
 * every field is checked. All five fields are required and non-null, so an absent key and a JSON
 * null both throw, with different errors. toJson writes the keys back in the same order, using
 * "_id" again.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendedCourseJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendedCourse>() {
    /**
     * Indexes 0 to 4 here are the branch numbers in fromJson; "_id" is index 0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "title", "subtitle",
            "thumbnail", "enrolled")

    /**
     * One String adapter handles id, title, subtitle and thumbnail.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "id")

    /**
     * Boolean adapter for enrolled; JSON true or false is read, and null is caught by the check
     * below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            kotlin.collections.emptySet(), "enrolled")

    override fun toString(): String = "GeneratedJsonAdapter(" + "RecommendedCourse" + ")"

    override fun fromJson(reader: JsonReader): RecommendedCourse {
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var thumbnail: String? = null
        var enrolled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages give both the property name id and the JSON name _id, so an error
                // can be traced to either side.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader)
                2 -> subtitle = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("subtitle", "subtitle", reader)
                3 -> thumbnail = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("thumbnail", "thumbnail", reader)
                // "enrolled": null throws here instead of defaulting to false.
                4 -> enrolled = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("enrolled", "enrolled", reader)
                -1 -> { 
                    // Unknown name, skip it.
                    reader.skipName()
                    // Extra keys sent by the server are skipped rather than failing the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"_id":"a","title":"t","subtitle":"s","thumbnail":"x"} passes the first four
        // checks and then throws missingProperty for enrolled.
        return RecommendedCourse(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                enrolled = enrolled ?: throw Util.missingProperty("enrolled", "enrolled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendedCourse?) {
        // Writing a null course throws; callers wrap the adapter with nullSafe() to allow JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The JSON key is "_id" rather than id, so output can be read back by fromJson.
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.name("enrolled")
        booleanAdapter.toJson(writer, value.enrolled)
        writer.endObject()
    }
}
