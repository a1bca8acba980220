/*
 * Converts a CertificateStoriesResponse to and from a JSON object with the keys statusCode,
 * message and data, without reflection. fromJson reads the object once and keeps each known key in
 * a nullable local. It builds the response only after the object closes. toJson writes the three
 * keys back in a fixed order. The single string adapter serves both text fields, and the story
 * list goes to whatever list adapter Moshi supplies for CertificateStory.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] implementation for [CertificateStoriesResponse]
 * This avoids reflection by directly parsing the JSON structure
 */
internal class CertificateStoriesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CertificateStoriesResponse>() {
    
    /**
     * selectName returns a position in this list, and fromJson's branches match on it, so
     * reordering these names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statusCode")
    private val dataAdapter: JsonAdapter<List<CertificateStory>> = 
        moshi.adapter(Types.newParameterizedType(List::class.java, CertificateStory::class.java), emptySet(), "data")
    
    override fun toJson(writer: JsonWriter, value: CertificateStoriesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.writeResponse(value)
    }
    
    override fun fromJson(reader: JsonReader): CertificateStoriesResponse {
        var statusCode: String? = null
        var message: String? = null
        var data: List<CertificateStory>? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            // Key order in the input does not matter. A repeated key overwrites the earlier value,
            // and an explicit JSON null throws JsonDataException. An unknown key yields -1, and
            // both its name and its value are skipped.
            when (reader.selectName(options)) {
                0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        
        // Presence is checked only once the whole object is read, so an absent key throws here
        // instead of falling back to a default.
        return CertificateStoriesResponse(
            statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }
    
    private fun JsonWriter.writeResponse(response: CertificateStoriesResponse) {
        beginObject()
        name("statusCode")
        stringAdapter.toJson(this, response.statusCode)
        name("message")
        stringAdapter.toJson(this, response.message)
        name("data")
        dataAdapter.toJson(this, response.data)
        endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(CertificateStoriesResponse)"
}
