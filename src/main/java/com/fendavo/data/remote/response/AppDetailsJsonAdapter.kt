/*
 * Reads and writes AppDetails as a flat JSON object of sixteen keys, and every key must be present
 * and non-null. fromJson collects each value into a nullable local while it walks the object, then
 * builds AppDetails once the object is closed, throwing for any key that never arrived. Strings,
 * booleans, longs and the string list use the adapters Moshi returns for those types, and so do
 * developer, medium, procure and release. toJson writes all sixteen keys in the same order, while
 * keys outside the list are dropped when reading and so never come back out.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.Release
import com.fendavo.utils.common.AppMediumType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<AppDetails>() {
    /**
     * Position in this list is the number selectName returns, so the when branches 0 to 15 depend
     * on this exact order; inserting a key shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "name", "icon",
            "color", "about", "published", "views", "likes", "liked", "tags", "developer", "medium",
            "resId", "procure", "release", "applink")
    /**
     * This one adapter serves all seven string fields: _id, name, icon, color, about, resId and
     * applink.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")
    /**
     * javaPrimitiveType is non-null for Boolean, so the !! cannot fail. The same adapter reads
     * both published and liked.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
        emptySet(), "published")
    /**
     * One adapter reads both views and likes.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
            emptySet(), "views")
    /**
     * Types.newParameterizedType builds the List<String> type, so Moshi resolves an adapter for a
     * list of strings.
     */
    private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "tags")
    private val developerAdapter: JsonAdapter<Developer> = moshi.adapter<Developer>(Developer::class.java,
            emptySet(), "developer")
    private val mediumAdapter: JsonAdapter<AppMediumType> = moshi.adapter<AppMediumType>(AppMediumType::class.java,
            emptySet(), "medium")
    private val procureAdapter: JsonAdapter<Procure> = moshi.adapter<Procure>(Procure::class.java,
            emptySet(), "procure")
    private val releaseAdapter: JsonAdapter<Release> = moshi.adapter<Release>(Release::class.java,
            emptySet(), "release")

    /**
     * 32 is the exact length: 21 for "GeneratedJsonAdapter(", 10 for "AppDetails" and 1 for ")".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AppDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): AppDetails {
        // Each local starts as null, so after the loop a null means the key never appeared; JSON
        // nulls have already been rejected inside the loop.
        var id: String? = null
        var name: String? = null
        var icon: String? = null
        var color: String? = null
        var about: String? = null
        var published: Boolean? = null
        var views: Long? = null
        var likes: Long? = null
        var liked: Boolean? = null
        var tags: List<String>? = null
        var developer: Developer? = null
        var medium: AppMediumType? = null
        var resId: String? = null
        var procure: Procure? = null
        var release: Release? = null
        var applink: String? = null
        // Throws if the next token is not the start of an object, so a JSON array at this position
        // fails here.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The check happens at assignment: a present key with value null throws
                // unexpectedNull, naming the Kotlin property id and the JSON key _id.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "_id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name",
                        reader)
                2 -> icon = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("icon", "icon", reader)
                3 -> color = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("color", "color",
                        reader)
                4 -> about = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("about", "about", reader)
                // Duplicate keys are not rejected: a second "published" simply replaces the first
                // value.
                5 -> published = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("published", "published",
                        reader)
                // A value such as 1.5 fails inside the long adapter rather than being rounded to a
                // whole number.
                6 -> views = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("views", "views",
                        reader)
                7 -> likes = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("likes", "likes", reader)
                8 -> liked = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("liked", "liked", reader)
                // Only the list itself is checked for null here; any checks on its elements are
                // left to the list adapter.
                9 -> tags = tagsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tags", "tags",
                        reader)
                // Developer, medium, procure and release are parsed by the adapters Moshi supplies
                // for their types, and any error those adapters throw passes straight out of
                // fromJson.
                10 -> developer = developerAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("developer", "developer",
                        reader)
                11 -> medium = mediumAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("medium", "medium",
                        reader)
                12 -> resId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("resId", "resId",
                        reader)
                13 -> procure = procureAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("procure", "procure",
                        reader)
                14 -> release = releaseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("release", "release",
                        reader)
                15 -> applink = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("applink", "applink",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array,
                    // and leaves the reader at the next name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; the loop ends only when hasNext reports no more names in
        // this object.
        reader.endObject()
        // Construction checks the locals in argument order, so the first missing key in that order
        // is the one reported; if both "likes" and "tags" are absent, the error names likes.
        return AppDetails(
                id = id
                        ?: throw Util.missingProperty("id", "_id",
                        reader),
                name = name
                        ?: throw Util.missingProperty("name", "name",
                        reader),
                icon = icon
                        ?: throw Util.missingProperty("icon", "icon", reader),
                color = color
                        ?: throw Util.missingProperty("color", "color",
                        reader),
                about = about
                        ?: throw Util.missingProperty("about", "about", reader),
                published = published
                        ?: throw Util.missingProperty("published", "published",
                        reader),
                views = views
                        ?: throw Util.missingProperty("views", "views",
                        reader),
                likes = likes
                        ?: throw Util.missingProperty("likes", "likes", reader),
                liked = liked ?: throw Util.missingProperty("liked", "liked", reader),
                tags = tags
                        ?: throw Util.missingProperty("tags", "tags",
                        reader),
                developer = developer
                        ?: throw Util.missingProperty("developer", "developer",
                        reader),
                medium = medium
                        ?: throw Util.missingProperty("medium", "medium",
                        reader),
                resId = resId
                        ?: throw Util.missingProperty("resId", "resId", reader),
                procure = procure
                        ?: throw Util.missingProperty("procure", "procure",
                        reader),
                release = release
                        ?: throw Util.missingProperty("release", "release",
                        reader),
                applink = applink
                        ?: throw Util.missingProperty("applink", "applink",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AppDetails?) {
        if (value == null) {
            // Callers holding a nullable AppDetails must wrap this adapter with nullSafe(), which
            // writes a JSON null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as options, with the Kotlin property id written under
        // "_id", so output from this method reads back through fromJson.
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("about")
        stringAdapter.toJson(writer, value.about)
        writer.name("published")
        booleanAdapter.toJson(writer, value.published)
        writer.name("views")
        longAdapter.toJson(writer, value.views)
        writer.name("likes")
        longAdapter.toJson(writer, value.likes)
        writer.name("liked")
        booleanAdapter.toJson(writer, value.liked)
        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)
        writer.name("developer")
        developerAdapter.toJson(writer, value.developer)
        writer.name("medium")
        mediumAdapter.toJson(writer, value.medium)
        writer.name("resId")
        stringAdapter.toJson(writer, value.resId)
        writer.name("procure")
        procureAdapter.toJson(writer, value.procure)
        writer.name("release")
        releaseAdapter.toJson(writer, value.release)
        writer.name("applink")
        stringAdapter.toJson(writer, value.applink)
        writer.endObject()
    }
}
