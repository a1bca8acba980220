/*
 * Converts ProgrammingSection to and from a JSON object with the keys name, title, programmingCode
 * and icon, all required strings. fromJson reads the keys in any order, skips unknown ones, and
 * builds the object after the closing brace. toJson writes the same four keys in order. isCurrent
 * is neither read nor written, so a decoded section always starts with isCurrent false.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
@StabilityInferred(parameters = 0)
class ProgrammingSectionJsonAdapter(moshi: Moshi) : JsonAdapter<ProgrammingSection>() {
    /**
     * selectName returns 0 to 3 by position in this list, and each index maps to the matching
     * branch below.
     */
    private val options = JsonReader.Options.of("name", "title", "programmingCode", "icon")
    /**
     * One String adapter is shared by all four fields because they have the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): ProgrammingSection {
        var name: String? = null
        var title: String? = null
        var programmingCode: String? = null
        var icon: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null fails at once here. A key that is absent fails
                // only later, when the object is built.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> programmingCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("programmingCode", "programmingCode", reader)
                3 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // isCurrent is not passed, so the constructor default of false applies.
        return ProgrammingSection(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            programmingCode = programmingCode ?: throw Util.missingProperty("programmingCode", "programmingCode", reader),
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        )
    }

    /**
     * Only non-null values are accepted.
     */
    override fun toJson(writer: JsonWriter, value: ProgrammingSection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("programmingCode")
        stringAdapter.toJson(writer, value.programmingCode)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        // isCurrent is never written, so a round trip through JSON resets it to false.
        writer.endObject()
    }

    /**
     * 21 + 18 + 1 = 40 characters, the initial capacity.
     */
    override fun toString(): String = StringBuilder(40).append("GeneratedJsonAdapter(").append("ProgrammingSection").append(')').toString()
}
