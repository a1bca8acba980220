/*
 * Converts MyStories to and from a JSON object. Parsing reads five keys in any order into nullable
 * locals and skips unknown keys. It then requires category, icon, caption and unseen, while
 * spotlights stays optional. The position and flag fields are never touched and keep their
 * constructor defaults. toJson writes the five keys back in a fixed order.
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
class MyStoriesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MyStories>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("category", "icon", "caption", "unseen", "spotlights")

    /**
     * One String adapter serves category, icon and caption; the name argument only labels the
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "category")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "unseen")

    /**
     * Built from a parameterized type so Moshi knows the element type is Spotlight, which
     * List::class.java alone would not carry.
     */
    private val spotlightsAdapter: JsonAdapter<List<Spotlight>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Spotlight::class.java),
            emptySet(),
            "spotlights",
        )

    override fun fromJson(reader: JsonReader): MyStories {
        var category: String? = null
        var icon: String? = null
        var caption: String? = null
        var unseen: Long? = null
        var spotlights: List<Spotlight>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    category =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                1 ->
                    icon =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                2 ->
                    caption =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("caption", "caption", reader)
                // A JSON null for unseen ends in a JsonDataException rather than a null count.
                3 ->
                    unseen =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unseen", "unseen", reader)
                // No null check here: an absent key and a JSON null both leave spotlights null,
                // and the object is still built.
                4 -> spotlights = spotlightsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The required values are checked only after the object has closed; for
        // {"category":"a","icon":"b","caption":"c"} the unseen check throws.
        return MyStories(
            category = category ?: throw Util.missingProperty("category", "category", reader),
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            caption = caption ?: throw Util.missingProperty("caption", "caption", reader),
            unseen = unseen ?: throw Util.missingProperty("unseen", "unseen", reader),
            spotlights = spotlights,
        )
    }

    override fun toJson(writer: JsonWriter, value: MyStories?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("caption")
        stringAdapter.toJson(writer, value.caption)
        writer.name("unseen")
        longAdapter.toJson(writer, value.unseen)
        writer.name("spotlights")
        // A null spotlights list reaches the list adapter as null; whether the key then appears
        // depends on the writer's serializeNulls setting.
        spotlightsAdapter.toJson(writer, value.spotlights)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyStories)"
}
