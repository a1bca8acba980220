/*
 * Converts PostClick between a JSON object and Kotlin, reading "background", "btnTextColor",
 * "text" and "link", all required. One list adapter serves both string-list fields, and one string
 * adapter serves both string fields. fromJson rejects an explicit null as soon as it is read and a
 * missing key once the object ends. toJson writes the four keys in that same order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PostClickJsonAdapter(moshi: Moshi) : JsonAdapter<PostClick>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("background", "btnTextColor", "text", "link")
    /**
     * Shared by background and btnTextColor, which are both List<String>.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "background")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "text")

    override fun fromJson(reader: JsonReader): PostClick {
        var background: List<String>? = null
        var btnTextColor: List<String>? = null
        var text: String? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // List length is not checked, so [] is accepted for either colour list.
                0 -> background = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("background", "background", reader)
                1 -> btnTextColor = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("btnTextColor", "btnTextColor", reader)
                2 -> text = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                3 -> link = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("link", "link", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped here, so extra server fields do not break parsing,
                    // but they are also absent from any later toJson output.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported in argument order, so an object with only "link" fails on
        // background first.
        return PostClick(
                background = background ?: throw Util.missingProperty("background", "background",
                        reader),
                btnTextColor = btnTextColor
                        ?: throw Util.missingProperty("btnTextColor", "btnTextColor", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                link = link ?: throw Util.missingProperty("link", "link", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PostClick?) {
        // A null PostClick is rejected rather than written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("background")
        listOfStringAdapter.toJson(writer, value.background)
        writer.name("btnTextColor")
        listOfStringAdapter.toJson(writer, value.btnTextColor)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PostClick)"
    }
}
