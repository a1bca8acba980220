/*
 * Maps ResultPlaceholder to and from a JSON object carrying required title and subtitle strings.
 * Both fields go through one String adapter obtained from the Moshi instance at construction;
 * fromJson fills nullable locals while scanning keys and validates them after endObject, and
 * toJson writes title then subtitle.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResultPlaceholderJsonAdapter(moshi: Moshi) : JsonAdapter<ResultPlaceholder>() {
    /**
     * Order matters: selectName returns 0 for title and 1 for subtitle, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, setOf(), "title"
    )

    override fun fromJson(reader: JsonReader): ResultPlaceholder {
        var title: String? = null
        var subtitle: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }

                1 -> {
                    // The null check catches an explicit "subtitle": null; an absent key is caught
                    // only after the loop.
                    subtitle = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                }

                -1 -> {
                    // Any other key, such as "id", is dropped together with its whole value,
                    // including nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // For input {"title":"A"} the loop ends with subtitle null, so construction fails with
        // missingProperty for subtitle.
        return ResultPlaceholder(
            title ?: throw Util.missingProperty("title", "title", reader),
            subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ResultPlaceholder?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("title")
            this.stringAdapter.toJson(writer, value.title)
            writer.name("subtitle")
            this.stringAdapter.toJson(writer, value.subtitle)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResultPlaceholder)"
    }
}
