/*
 * Converts ProfileCertificateData to and from a JSON object with a single count key. fromJson
 * ignores every other key and requires count to be present and non-null. toJson writes just that
 * key and throws when given null.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileCertificateDataJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileCertificateData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "count")

    override fun fromJson(reader: JsonReader): ProfileCertificateData {
        var count: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for count fails at once with unexpectedNull, rather than
                // being treated as absent.
                0 -> count = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object has been consumed, so an object with no count key
        // fails here with missingProperty.
        return ProfileCertificateData(
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfileCertificateData?) {
        // A nullable value is accepted only through the adapter's nullSafe wrapper, as the message
        // says.
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("count")
        longAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ProfileCertificateData").append(')')
    }
}
