/*
 * Converts ProgrammingSectionsData to and from a JSON object whose single required key, sections,
 * holds an array of sections. The array goes through a Moshi adapter for List<ProgrammingSection>,
 * so each element is decoded by whatever adapter Moshi supplies for ProgrammingSection. Unknown
 * keys are skipped, and a null or missing sections value throws.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
@StabilityInferred(parameters = 0)
class ProgrammingSectionsDataJsonAdapter(moshi: Moshi) : JsonAdapter<ProgrammingSectionsData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sections")
    private val sectionsAdapter: JsonAdapter<List<ProgrammingSection>> = moshi.adapter(Types.newParameterizedType(List::class.java, ProgrammingSection::class.java), emptySet(), "sections")

    override fun fromJson(reader: JsonReader): ProgrammingSectionsData {
        var sections: List<ProgrammingSection>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws. An empty array is accepted and becomes an empty list.
                0 -> sections = sectionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sections", "sections", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} throws missingProperty for sections, while {"sections":[]} yields an object
        // with no sections.
        return ProgrammingSectionsData(
            sections = sections ?: throw Util.missingProperty("sections", "sections", reader),
        )
    }

    /**
     * Only non-null values are accepted.
     */
    override fun toJson(writer: JsonWriter, value: ProgrammingSectionsData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sections")
        sectionsAdapter.toJson(writer, value.sections)
        writer.endObject()
    }

    /**
     * 21 + 23 + 1 = 45 characters, the initial capacity.
     */
    override fun toString(): String = StringBuilder(45).append("GeneratedJsonAdapter(").append("ProgrammingSectionsData").append(')').toString()
}
