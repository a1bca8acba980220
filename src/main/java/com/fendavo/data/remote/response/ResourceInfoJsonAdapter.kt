/*
 * Converts ResourceInfo to and from a JSON object with two required string fields. fromJson
 * matches each key against the options table and decodes values through one shared String adapter,
 * building the object only after the closing brace; toJson writes code then title.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResourceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ResourceInfo>() {
    /**
     * selectName returns the position of a matched name in this list, so 0 is code and 1 is title;
     * reordering it changes which when branch handles which key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "code")

    override fun fromJson(reader: JsonReader): ResourceInfo {
        var code: String? = null
        var title: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    code = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }

                1 -> {
                    title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }

                -1 -> {
                    // Unknown keys yield -1; both the name and its value are skipped so the reader
                    // lands on the next key, however deeply the value is nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // An explicit JSON null already failed inside the loop with unexpectedNull, so a null
        // local here means the key never appeared; a repeated key keeps its last value.
        return ResourceInfo(
            code ?: throw Util.missingProperty("code", "code", reader),
            title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ResourceInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("code")
            this.stringAdapter.toJson(writer, value.code)
            writer.name("title")
            this.stringAdapter.toJson(writer, value.title)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResourceInfo)"
    }
}
