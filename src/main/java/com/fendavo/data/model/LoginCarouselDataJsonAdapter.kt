/*
 * Converts LoginCarouselData to and from a JSON object whose "en" and "hi" keys each hold an array
 * of carousel items. Reading puts the keys, in any order, into nullable locals and skips unknown
 * keys. It builds the object only after the closing brace, so a missing list fails at that point.
 * Both lists share one list adapter, and writing emits "en" before "hi".
 */
package com.fendavo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated Json Adapter
 * */
class LoginCarouselDataJsonAdapter(moshi: Moshi) : JsonAdapter<LoginCarouselData>() {
    /**
     * The order here fixes the indices that selectName returns: 0 means "en" and 1 means "hi".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "en",
        "hi"
    )

    /**
     * This adapter is shared by both lists; each element is read by the adapter Moshi resolves for
     * LoginCarousel.
     */
    private val listAdapter: JsonAdapter<List<LoginCarousel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LoginCarousel::class.java),
        emptySet(), "en"
    )

    /**
     * @see [JsonAdapter.fromJson]
     * */
    override fun fromJson(reader: JsonReader): LoginCarouselData {
        var en: List<LoginCarousel>? = null
        var hi: List<LoginCarousel>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // An unknown key gives -1, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here at once, while a missing key is only
                    // caught after endObject.
                    en = listAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("en", "en", reader)
                }
                1 -> {
                    hi = listAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hi", "hi", reader)
                }
            }
        }
        reader.endObject()
        return LoginCarouselData(
            en = en
                ?: throw Util.missingProperty("en", "en", reader),
            hi = hi
                ?: throw Util.missingProperty("hi", "hi", reader)
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"LoginCarouselData"})"
    }

    override fun toJson(writer: JsonWriter, value_: LoginCarouselData?) {
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("en")
        listAdapter.toJson(writer, value_.en)
        writer.name("hi")
        listAdapter.toJson(writer, value_.hi)
        writer.endObject()
    }
}
