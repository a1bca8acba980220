/*
 * Reads and writes Developer as JSON, with id and name required and userName optional. fromJson
 * stores each known key in a nullable local, in whatever order the keys arrive, and builds the
 * Developer only after the object ends. A key present with a JSON null and a key that is absent
 * therefore fail with different errors. toJson writes the three keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeveloperJsonAdapter(moshi: Moshi) : JsonAdapter<Developer>() {
    /**
     * The position of each key sets the index matched in fromJson; "_id" is the JSON name for id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "name", "userName")

    /**
     * Used for id and name. It can still return null for a JSON null, which fromJson checks
     * straight after each read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userName")

    override fun toString(): String = "GeneratedJsonAdapter(Developer)"

    override fun fromJson(reader: JsonReader): Developer {
        var id: String? = null
        var name: String? = null
        var userName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null, as in {"_id": null}, throws at once via unexpectedNull, which
                // names both the property and the JSON key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> userName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared leaves its local null and throws missingProperty
        // here. userName has no such check and may stay null.
        return Developer(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            userName = userName
        )
    }

    override fun toJson(writer: JsonWriter, value: Developer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("userName")
        nullableStringAdapter.toJson(writer, value.userName)
        writer.endObject()
    }
}
