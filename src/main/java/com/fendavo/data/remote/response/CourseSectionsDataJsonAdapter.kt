/*
 * Reads and writes the object that wraps the sections array with Moshi. The array goes to a list
 * adapter that Moshi builds for CourseSection elements, so each element is decoded by whatever
 * adapter Moshi supplies for CourseSection. The sections key is required, and unknown keys are
 * skipped.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class CourseSectionsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CourseSectionsData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sections")

    /**
     * MutableList::class.java and List::class.java are both java.util.List at runtime, so this
     * parameterized type matches the List<CourseSection> property.
     */
    private val listOfCourseSectionAdapter: JsonAdapter<List<CourseSection>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, CourseSection::class.java),
                    emptySet(), "sections")

    /**
     * Capacity 40 equals the 21-character prefix plus 18 for CourseSectionsData plus 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("CourseSectionsData").append(')')
        }

    override fun fromJson(reader: JsonReader): CourseSectionsData {
        var sections: List<CourseSection>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array yields an empty list and passes; an explicit null fails here.
                    sections = listOfCourseSectionAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("sections", "sections", reader)
                }
                -1 -> {
                    // The unmatched key was not consumed, so its name and value are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If sections never appeared, missingProperty throws, so {} fails even though it is a
        // valid JSON object.
        return CourseSectionsData(
            sections = sections ?: throw Util.missingProperty("sections", "sections", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CourseSectionsData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sections")
        listOfCourseSectionAdapter.toJson(writer, value.sections)
        writer.endObject()
    }
}
