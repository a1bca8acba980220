/*
 * Maps a JSON object with string members "icon", "title" and "subTitle" to TrialInfo and back.
 * fromJson gathers the three members in any order, then constructs the object; toJson emits them
 * in a fixed order. The two transient flags are never read or written here.
 */
package com.fendavo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrialInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrialInfo>() {
    /**
     * Each index from selectName (0 to 2) selects a branch of the when in fromJson, so this order
     * and those branches must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "title", "subTitle")
    /**
     * One String adapter is shared by all three members.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "icon")
    override fun fromJson(reader: JsonReader): TrialInfo {
        var icon: String? = null
        var title: String? = null
        var subTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any name not in options gives -1, and both its name and its whole value, even a
            // nested object, are skipped.
            when (reader.selectName(options)) {
                0 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
                        "icon", reader)

                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)

                2 -> subTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTitle",
                        "subTitle", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // isFirst and isLast are not passed, so every parsed TrialInfo starts with both set to
        // false.
        return TrialInfo(
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subTitle = subTitle ?: throw Util.missingProperty("subTitle", "subTitle", reader)
        )
    }

    /**
     * A null value is rejected; nullable values must be written through a nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: TrialInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subTitle")
        stringAdapter.toJson(writer, value.subTitle)
        writer.endObject()
    }

    /**
     * 31 is the exact length: 21 for "GeneratedJsonAdapter(", 9 for "TrialInfo" and 1 for ')'.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TrialInfo").append(')')
    }
}
