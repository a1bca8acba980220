/*
 * Converts between JSON objects and Course values with Moshi. The constructor asks the given Moshi
 * once for a delegate adapter per field type, and every call on this adapter reuses those
 * delegates. fromJson walks the object's keys and matches each one against the options table by
 * position. It sends each value to the matching delegate and builds the Course only after the
 * closing brace, so required fields can be checked once the whole object has been read. toJson
 * writes the same JSON names back in the same order, including _id, card and progressPct, so
 * fromJson can read its own output.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.CardStyle
import com.fendavo.data.remote.response.common.CourseOrder
import com.fendavo.data.remote.response.common.Product
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class CourseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Course>() {
    /**
     * Key table in index order: selectName returns the position of a matched key, so 0 is _id and
     * 20 is completedAt. Every branch in fromJson relies on this order, so inserting a key here
     * means renumbering all later branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "title", "subtitle",
        "thumbnail", "free", "languages", "order", "product", "card", "totalScore", "totalPoints",
        "progressPct", "storyId", "seen", "heading", "postedAt", "enrollCount", "app", "publish",
        "startedAt", "completedAt")

    /**
     * Non-null String delegate shared by _id, title, subtitle and thumbnail in both directions;
     * the last argument is the field name Moshi uses in its error messages.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val freeAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "free")

    /**
     * The element type is built as a parameterized type because List<String> has no class literal
     * that carries its element type; MutableList and List both map to java.util.List at runtime.
     */
    private val languagesAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
                    emptySet(), "languages")

    private val orderAdapter: JsonAdapter<CourseOrder> = moshi.adapter(CourseOrder::class.java,
        emptySet(), "order")

    private val productAdapter: JsonAdapter<Product> = moshi.adapter(Product::class.java,
        emptySet(), "product")

    private val cardStyleAdapter: JsonAdapter<CardStyle> =
        moshi.adapter(CardStyle::class.java, emptySet(), "cardStyle")

    /**
     * Built from the boxed Integer type and declared Int?, this delegate serves both totalScore
     * and progressPct, which may be absent or null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "totalScore")

    /**
     * Non-null Int delegate used for totalPoints, which fromJson requires.
     */
    private val intAdapter1: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "totalPoints")

    /**
     * Nullable String delegate shared by storyId, heading, postedAt, app, startedAt and
     * completedAt.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "storyId")

    /**
     * Nullable Boolean delegate shared by seen and publish.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "seen")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "enrollCount")

    /**
     * Appends a fixed prefix, the type name and a closing parenthesis; the capacity 28 equals 21 +
     * 6 + 1 characters, so the builder never grows.
     */
    override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("Course").append(')')
        }

    /**
     * Each local starts as null, meaning "not seen yet". If a key appears twice, the later value
     * overwrites the earlier one, so two _id entries "a" then "b" give id "b".
     */
    override fun fromJson(reader: JsonReader): Course {
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var thumbnail: String? = null
        var free: Boolean? = null
        var languages: List<String>? = null
        var order: CourseOrder? = null
        var product: Product? = null
        var cardStyle: CardStyle? = null
        var totalScore: Int? = null
        var totalPoints: Int? = null
        var progressPct: Int? = null
        var storyId: String? = null
        var seen: Boolean? = null
        var heading: String? = null
        var postedAt: String? = null
        var enrollCount: Long? = null
        var app: String? = null
        var publish: Boolean? = null
        var startedAt: String? = null
        var completedAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A matched key is consumed and its index returned; -1 means the key is not in options
            // and has not been consumed.
            when (reader.selectName(options)) {
                0 ->
                {
                    // An explicit JSON null for a required field fails here with unexpectedNull,
                    // naming both the Kotlin property and the JSON key. An absent key is caught
                    // later by missingProperty.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)}
                1 ->
                {
                    title = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)}
                2 ->
                {
                    subtitle = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)}
                3 ->
                {
                    thumbnail = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)}
                4 -> free = freeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("free", "free", reader)
                5 -> languages = languagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languages", "languages", reader)
                // order and product are optional: a null or missing value leaves them null without
                // an error.
                6 -> order = orderAdapter.fromJson(reader)
                7 -> product = productAdapter.fromJson(reader)
                8 ->
                {
                    // The JSON key is card while the property is cardStyle, so the error reports
                    // both names.
                    cardStyle = cardStyleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardStyle", "card", reader)}
                9 -> totalScore = intAdapter.fromJson(reader)
                10 ->
                {
                    totalPoints = intAdapter1.fromJson(reader) ?: throw Util.unexpectedNull("totalPoints", "totalPoints", reader)}
                // progressPct reuses the nullable Int delegate and ends up in
                // Course.progressPercent.
                11 -> progressPct = intAdapter.fromJson(reader)
                12 -> storyId = stringAdapter.fromJson(reader)
                13 -> seen = booleanAdapter.fromJson(reader)
                14 -> heading = stringAdapter.fromJson(reader)
                15 -> postedAt = stringAdapter.fromJson(reader)
                16 -> enrollCount = longAdapter.fromJson(reader)
                17 -> app = stringAdapter.fromJson(reader)
                18 -> publish = booleanAdapter.fromJson(reader)
                19 -> startedAt = stringAdapter.fromJson(reader)
                20 -> completedAt = stringAdapter.fromJson(reader)
                -1 ->
                {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the value as the next token, so skipValue must
                    // follow to discard it, including a whole nested object or array.
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after the closing brace, so keys may appear in any
        // order. A key that never appeared throws missingProperty; for example, an object lacking
        // totalPoints fails even if every other key is present.
        reader.endObject()
        return Course(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                free = free ?: throw Util.missingProperty("free", "free", reader),
                languages = languages ?: throw Util.missingProperty("languages", "languages", reader),
                order = order,
                product = product,
                cardStyle = cardStyle ?: throw Util.missingProperty("cardStyle", "card", reader),
                totalScore = totalScore,
                totalPoints = totalPoints ?: throw Util.missingProperty("totalPoints",
                        "totalPoints", reader),
                progressPercent = progressPct,
                storyId = storyId,
                seen = seen,
                heading = heading,
                postedAt = postedAt,
                enrollCount = enrollCount,
                app = app,
                publish = publish,
                startedAt = startedAt,
                completedAt = completedAt
        )
    }

    /**
     * A null Course is rejected with the shown message unless the adapter is wrapped with
     * nullSafe. Otherwise all 21 keys are written in the same order as the options table.
     */
    override fun toJson(writer: JsonWriter, value: Course?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        idAdapter.toJson(writer, value.id)
        writer.name("title")
        idAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        idAdapter.toJson(writer, value.subtitle)
        writer.name("thumbnail")
        idAdapter.toJson(writer, value.thumbnail)
        writer.name("free")
        freeAdapter.toJson(writer, value.free)
        writer.name("languages")
        languagesAdapter.toJson(writer, value.languages)
        writer.name("order")
        orderAdapter.toJson(writer, value.order)
        writer.name("product")
        productAdapter.toJson(writer, value.product)
        // The cardStyle property is written under card, mirroring the key that fromJson reads.
        writer.name("card")
        cardStyleAdapter.toJson(writer, value.cardStyle)
        writer.name("totalScore")
        intAdapter.toJson(writer, value.totalScore)
        writer.name("totalPoints")
        intAdapter1.toJson(writer, value.totalPoints)
        writer.name("progressPct")
        // progressPercent goes back out under progressPct, so a round trip keeps the server's
        // name.
        intAdapter.toJson(writer, value.progressPercent)
        writer.name("storyId")
        stringAdapter.toJson(writer, value.storyId)
        writer.name("seen")
        booleanAdapter.toJson(writer, value.seen)
        writer.name("heading")
        stringAdapter.toJson(writer, value.heading)
        writer.name("postedAt")
        stringAdapter.toJson(writer, value.postedAt)
        writer.name("enrollCount")
        longAdapter.toJson(writer, value.enrollCount)
        writer.name("app")
        stringAdapter.toJson(writer, value.app)
        writer.name("publish")
        booleanAdapter.toJson(writer, value.publish)
        writer.name("startedAt")
        stringAdapter.toJson(writer, value.startedAt)
        writer.name("completedAt")
        stringAdapter.toJson(writer, value.completedAt)
        writer.endObject()
    }
}
