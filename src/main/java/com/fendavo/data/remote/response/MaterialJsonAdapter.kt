/*
 * Serializes Material to JSON and rebuilds it from JSON, with one delegate adapter per value type
 * shared by fields of that type. fromJson gathers each known key into a local, skips unknown keys,
 * and builds the object after the closing brace. A bit mask records whether completed, the only
 * JSON field with a default, was supplied. If it was, the public constructor is called. If not, a
 * reflective call to Kotlin's synthetic defaults constructor, cached in constructorCache, lets
 * Material fill in its defaults. isCurrent and isLocked never appear in the JSON.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.Video
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MaterialJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Material>() {
    /**
     * Key order fixes the indexes that selectName returns and the when branches in fromJson test.
     * For example, "completed" is index 7, so reordering this list would route values to the wrong
     * fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "_id",
            "trialAvailable",
            "type",
            "title",
            "resource",
            "video",
            "hint",
            "completed",
            "data",
            "code",
            "points",
            "score",
            "previous",
        )

    /**
     * Also reused for type and title, because all three are non-null strings.
     */
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "trialAvailable")

    /**
     * Same String type but declared nullable, so it serves resource, data, code and previous.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "resource")

    private val videoListAdapter: JsonAdapter<List<Video>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Video::class.java,
            ),
            emptySet(),
            "video",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "points")

    /**
     * The boxed Integer lookup lets score be null, unlike the primitive intAdapter used for
     * points.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "score")

    /**
     * Filled on the first use of the defaults path. Volatile makes a constructor stored by one
     * thread visible to others.
     */
    @Volatile
    private var constructorCache: Constructor<Material>? = null

    override fun toJson(
        writer: JsonWriter,
        value_: Material?,
    ) {
        // A null root cannot be written here, so callers must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        idAdapter.toJson(writer, value_.id)
        writer.name("trialAvailable")
        booleanAdapter.toJson(writer, value_.trialAvailable)
        writer.name("type")
        idAdapter.toJson(writer, value_.type)
        writer.name("title")
        idAdapter.toJson(writer, value_.title)
        writer.name("resource")
        stringAdapter.toJson(writer, value_.resource)
        writer.name("video")
        videoListAdapter.toJson(writer, value_.video)
        writer.name("hint")
        videoListAdapter.toJson(writer, value_.hint)
        writer.name("completed")
        booleanAdapter.toJson(writer, value_.completed)
        writer.name("data")
        stringAdapter.toJson(writer, value_.data)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("points")
        intAdapter.toJson(writer, value_.points)
        writer.name("score")
        integerAdapter.toJson(writer, value_.score)
        writer.name("previous")
        stringAdapter.toJson(writer, value_.previous)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Material {
        // Starts at false, but the value is only used when bit 7 of mask is cleared; otherwise the
        // constructor's own default applies.
        var completed: Boolean? = false
        reader.beginObject()
        var id: String? = null
        var trialAvailable: Boolean? = null
        var type: String? = null
        var title: String? = null
        var resource: String? = null
        var video: List<Video>? = null
        var hint: List<Video>? = null
        var data: String? = null
        var code: String? = null
        var points: Int? = null
        var score: Int? = null
        var previous: String? = null
        // A set bit i means parameter i takes its default. The mask starts at -1, with all bits
        // set, and only bit 7, for completed, is ever cleared. Bits 13 and 14 stay set, so
        // isCurrent and isLocked always get their defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key throws unexpectedNull on an explicit JSON null, while its absence
                // is reported later by missingProperty. A repeated key keeps its last value.
                0 ->
                    id =
                        idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "_id", reader)

                1 ->
                    trialAvailable =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "trialAvailable",
                                "trialAvailable",
                                reader,
                            )

                2 ->
                    type =
                        idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)

                3 ->
                    title =
                        idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)

                // Nullable fields accept JSON null and stay null when their key is absent.
                4 -> {
                    resource = stringAdapter.fromJson(reader)
                }

                5 -> {
                    video = videoListAdapter.fromJson(reader)
                }

                6 -> {
                    hint = videoListAdapter.fromJson(reader)
                }

                7 -> {
                    completed =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("completed", "completed", reader)
                    // Clears bit 7 (0x80) to mark completed as supplied, so the constructor uses
                    // this value instead of its default.
                    mask = mask and 0xFFFFFF7F.toInt()
                }

                8 ->
                    data = stringAdapter.fromJson(reader)

                9 ->
                    code = stringAdapter.fromJson(reader)

                10 ->
                    points =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("points", "points", reader)

                11 -> {
                    score = integerAdapter.fromJson(reader)
                }

                12 -> {
                    previous = stringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When completed is present, mask is 0xFFFFFF7F and the direct call runs, giving isCurrent
        // false and isLocked true by default. When completed is absent, mask stays -1 and the
        // reflective path runs.
        if (mask == 0xFFFFFF7F.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Material(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                trialAvailable = trialAvailable ?: throw Util.missingProperty("trialAvailable", "trialAvailable", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                resource = resource,
                video = video,
                hint = hint,
                completed = completed as Boolean,
                data = data,
                code = code,
                points = points ?: throw Util.missingProperty("points", "points", reader),
                score = score,
                previous = previous,
            )
        } else {
            // These are Material's fifteen property types followed by an int for the mask and the
            // marker type. That is the shape Kotlin gives a constructor with default arguments.
            val localConstructor =
                this.constructorCache
                    ?: Material::class.java.getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaObjectType,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Integer::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorCache = it }
            // The two false values are placeholders for isCurrent and isLocked and are ignored
            // because their mask bits are set. completed is likewise ignored when bit 7 is set,
            // and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "_id", reader),
                trialAvailable ?: throw Util.missingProperty("trialAvailable", "trialAvailable", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                resource,
                video,
                hint,
                completed,
                data,
                code,
                points ?: throw Util.missingProperty("points", "points", reader),
                score,
                previous,
                false,
                false,
                mask,
                null,
            )
        }
    }

    /**
     * The capacity of 30 equals the result length: 21 for the prefix, 8 for the type name and 1
     * for the parenthesis.
     */
    override fun toString(): String =
        buildString(30) {
            append("GeneratedJsonAdapter(").append("Material").append(')')
        }
}
