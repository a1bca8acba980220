/*
 * Converts between JSON objects and QuizpacksInfoData using three delegate adapters, one each for
 * String, List<String> and Long, all fetched from Moshi at construction. fromJson walks the object
 * once, sending each recognised key to its delegate and ignoring unrecognised keys. It fails on
 * any explicit null and, after the object closes, on any of the six keys that never appeared.
 * toJson writes the same six keys in declaration order. Adding a property means updating options,
 * the when branches, the constructor call and toJson together.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuizpacksInfoDataJsonAdapter(moshi: Moshi) : JsonAdapter<QuizpacksInfoData>() {

    /**
     * The position of each name here is the index selectName reports, and that index matches the
     * when branches below; for example "score" is 3.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("title", "banner", "userImageUrls", "score", "rank",
                    "participated")

    /**
     * Used for both title and banner.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Reads the userImageUrls array. An empty array passes, but a null array is rejected in
     * fromJson.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "userImageUrls")

    /**
     * Used for score, rank and participated.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "score")

    override fun fromJson(reader: JsonReader): QuizpacksInfoData {
        // A null left in any of these locals after the loop marks a key absent from the JSON.
        var title: String? = null
        var banner: String? = null
        var userImageUrls: List<String>? = null
        var score: Long? = null
        var rank: Long? = null
        var participated: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null value throws unexpectedNull immediately, which is a different
                // error from an absent key.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)

                1 -> banner = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banner",
                        "banner", reader)

                // If the delegate adapter finds an element of the wrong type, it fails from inside
                // this call.
                2 -> userImageUrls = stringListAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userImageUrls", "userImageUrls", reader)

                3 -> score = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score",
                        "score", reader)

                4 -> rank = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank",
                        "rank", reader)

                5 -> participated = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("participated", "participated", reader)

                -1 -> {
                    // Both the name and the value have to be skipped; skipping only the name would
                    // leave the value to be read as the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"title":"A"}, banner is the first absent key in this order, so
        // missingProperty names banner.
        return QuizpacksInfoData(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                banner = banner ?: throw Util.missingProperty("banner", "banner",
                        reader),
                userImageUrls = userImageUrls ?: throw Util.missingProperty("userImageUrls",
                        "userImageUrls", reader),
                score = score ?: throw Util.missingProperty("score", "score", reader),
                rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
                participated = participated ?: throw Util.missingProperty("participated",
                        "participated", reader))
    }

    override fun toJson(writer: JsonWriter, value: QuizpacksInfoData?) {
        // Writing a null directly is refused rather than emitting a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is non-null here, so all six keys are always written.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("banner")
        stringAdapter.toJson(writer, value.banner)
        writer.name("userImageUrls")
        stringListAdapter.toJson(writer, value.userImageUrls)
        writer.name("score")
        longAdapter.toJson(writer, value.score)
        writer.name("rank")
        longAdapter.toJson(writer, value.rank)
        writer.name("participated")
        longAdapter.toJson(writer, value.participated)
        writer.endObject()
    }

    /**
     * Capacity 39 is 21 for "GeneratedJsonAdapter(", plus 17 for "QuizpacksInfoData", plus 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("QuizpacksInfoData").append(')')
    }
}
