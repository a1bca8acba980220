/*
 * Converts a CertificateStory to and from a JSON object with four text keys and the boolean seen.
 * fromJson holds each key in a nullable local while reading, so the keys may come in any order.
 * Only after endObject does it require all five and construct the story. writeStory emits them in
 * the declared order, using string and boolean adapters built once per instance from the given
 * Moshi.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] implementation for [CertificateStory]
 * This avoids reflection by directly parsing the JSON structure
 */
internal class CertificateStoryJsonAdapter(moshi: Moshi) : JsonAdapter<CertificateStory>() {
    
    /**
     * selectName returns the position in this list, from 0 for storyId to 4 for resource, which
     * the branches in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "storyId", "res", "seen", "postedAt", "resource"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "storyId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "seen")
    
    override fun toJson(writer: JsonWriter, value: CertificateStory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.writeStory(value)
    }
    
    override fun fromJson(reader: JsonReader): CertificateStory {
        var storyId: String? = null
        var res: String? = null
        // It is boxed so that null can mean the key has not been read yet, which is distinct from
        // a read false.
        var seen: Boolean? = null
        var postedAt: String? = null
        var resource: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> storyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storyId", "storyId", reader)
                1 -> res = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("res", "res", reader)
                // A JSON null for seen throws rather than being read as false.
                2 -> seen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seen", "seen", reader)
                3 -> postedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postedAt", "postedAt", reader)
                4 -> resource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resource", "resource", reader)
                -1 -> {
                    // On -1 selectName has not consumed the name, so skipName and then skipValue
                    // are both needed to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        
        // For example, input that has storyId, res, postedAt and resource but no seen fails here
        // with a missing-property error for seen, even though the other four keys parsed.
        return CertificateStory(
            storyId = storyId ?: throw Util.missingProperty("storyId", "storyId", reader),
            res = res ?: throw Util.missingProperty("res", "res", reader),
            seen = seen ?: throw Util.missingProperty("seen", "seen", reader),
            postedAt = postedAt ?: throw Util.missingProperty("postedAt", "postedAt", reader),
            resource = resource ?: throw Util.missingProperty("resource", "resource", reader)
        )
    }
    
    private fun JsonWriter.writeStory(story: CertificateStory) {
        beginObject()
        name("storyId")
        stringAdapter.toJson(this, story.storyId)
        name("res")
        stringAdapter.toJson(this, story.res)
        name("seen")
        booleanAdapter.toJson(this, story.seen)
        name("postedAt")
        stringAdapter.toJson(this, story.postedAt)
        name("resource")
        stringAdapter.toJson(this, story.resource)
        endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(CertificateStory)"
}
