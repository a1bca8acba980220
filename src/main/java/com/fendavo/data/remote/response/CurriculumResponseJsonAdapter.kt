/*
 * Reads and writes the server envelope for a curriculum with Moshi: two required strings and a
 * required Curriculum under data. The Curriculum is parsed by whatever adapter Moshi supplies for
 * that type. Both field adapters are fetched once when this adapter is built and reused.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurriculumResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CurriculumResponse>() {

    /**
     * The indices 0, 1 and 2 that selectName returns match the branches in fromJson, so a new key
     * needs a branch at the same position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "statusCode")

    private val curriculumAdapter: JsonAdapter<Curriculum> = moshi.adapter(Curriculum::class.java,
            emptySet(), "data")

    override fun fromJson(reader: JsonReader): CurriculumResponse {
        // All three fields are required: an explicit null throws during the loop, and a missing
        // key throws after endObject.
        var statusCode: String? = null
        var message: String? = null
        var curriculum: Curriculum? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> statusCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)

                1 -> message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)

                // The local is named curriculum, but errors report property and key data to match
                // the constructor parameter.
                2 -> curriculum = curriculumAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data", "data", reader)

                -1 -> {
                    // Unknown keys are skipped, so other fields in the envelope are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CurriculumResponse(
                statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
                message ?: throw Util.missingProperty("message", "message", reader),
                curriculum ?: throw Util.missingProperty("data", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CurriculumResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        curriculumAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CurriculumResponse)"
    }
}
