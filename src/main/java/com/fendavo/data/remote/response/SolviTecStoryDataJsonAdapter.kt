/*
 * Converts SolviTecStoryData to and from JSON with Moshi. fromJson reads the seven keys in any
 * order into nullable locals. It then requires storyId, seen, results, resource and thumbnail to
 * have appeared, while heading and postedAt may be absent or null and then stay null. The nested
 * results entries are parsed by a List<SolviTecStory> adapter that Moshi resolves for that element
 * type. toJson writes the keys in declaration order.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class SolviTecStoryDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SolviTecStoryData>() {
    /**
     * The positions here are the indexes matched in fromJson, from 0 for storyId through 6 for
     * thumbnail, and any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storyId", "heading", "seen",
        "results", "postedAt", "resource", "thumbnail")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "storyId")

    /**
     * This adapter uses the same String class as stringAdapter, and the only difference is that
     * its null results are accepted instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "heading")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "seen")

    /**
     * The parameterized type lets Moshi look up an adapter for a list of SolviTecStory, and that
     * adapter decodes each array element.
     */
    private val resultsAdapter: JsonAdapter<List<SolviTecStory>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        SolviTecStory::class.java), emptySet(), "results")

    /**
     * The capacity is only an initial size, and the builder grows if the label is longer.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("SolviTecStoryData").append(')')
    }

    override fun fromJson(reader: JsonReader): SolviTecStoryData {
        var storyId: String? = null
        var heading: String? = null
        var seen: Boolean? = null
        var results: List<SolviTecStory>? = null
        var postedAt: String? = null
        var resource: String? = null
        var thumbnail: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched keys are skipped together with their whole value, so extra fields
                    // in the payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    storyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storyId",
                        "storyId", reader)
                }
                1 -> {
                    // There is no null check, so an explicit null, or a later duplicate key,
                    // simply sets heading to that value.
                    heading = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // seen must be a JSON boolean, and null is rejected instead of defaulting to
                    // false.
                    seen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seen",
                        "seen", reader)
                }
                3 -> {
                    results = resultsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "results", "results", reader)
                }
                4 -> {
                    postedAt = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    resource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "resource", "resource", reader)
                }
                6 -> {
                    thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "thumbnail", "thumbnail", reader)
                }
            }
        }
        reader.endObject()
        // The presence checks run after endObject, so a missing field is reported only once the
        // whole object has been consumed. For example, an object with only storyId passes this
        // check and fails at seen.
        storyId ?: throw Util.missingProperty(
            "storyId", "storyId", reader
        )
        seen ?: throw Util.missingProperty("seen", "seen", reader)
        results ?: throw Util.missingProperty("results", "results", reader)
        resource ?: throw Util.missingProperty(
            "resource", "resource", reader
        )
        thumbnail ?: throw Util.missingProperty(
            "thumbnail", "thumbnail", reader
        )
        return SolviTecStoryData(
            storyId = storyId,
            heading = heading,
            seen = seen,
            results = results,
            postedAt = postedAt,
            resource = resource,
            thumbnail = thumbnail
        )
    }

    override fun toJson(writer: JsonWriter, value_: SolviTecStoryData?) {
        // As in the other adapters, a null root object throws, and nullSafe() wraps the adapter to
        // allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storyId")
        stringAdapter.toJson(writer, value_.storyId)
        writer.name("heading")
        nullableStringAdapter.toJson(writer, value_.heading)
        writer.name("seen")
        booleanAdapter.toJson(writer, value_.seen)
        writer.name("results")
        resultsAdapter.toJson(writer, value_.results)
        writer.name("postedAt")
        nullableStringAdapter.toJson(writer, value_.postedAt)
        writer.name("resource")
        stringAdapter.toJson(writer, value_.resource)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)
        writer.endObject()
    }
}
