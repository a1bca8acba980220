/*
 * Converts Byte.Ingredient to and from JSON objects with Moshi. fromJson reads the object's names
 * once. It matches each name against the options table by index, hands the value to the adapter
 * for its type and keeps the result in a local. The object is built only after endObject, so a
 * missing required field is reported once the whole object has been read. resId, type, resource
 * and points are required and non-null, while score and completedAt may be null or absent. toJson
 * writes the six properties back in the same fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class Byte_IngredientJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Byte.Ingredient>() {
    /**
     * Each index in this table is a branch number in fromJson, so reordering or inserting a name
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resId", "type", "resource", "points",
        "score", "completedAt")

    /**
     * One String adapter serves all three required text fields: resId, type and resource.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "resId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "points")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "score")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "completedAt")

    override fun toString(): String = "GeneratedJsonAdapter(Byte.Ingredient)"

    override fun fromJson(reader: JsonReader): Byte.Ingredient {
        var resId: String? = null
        var type: String? = null
        var resource: String? = null
        var points: Int? = null
        var score: Int? = null
        var completedAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here, while an absent field
                // fails later, when the object is built.
                0 -> resId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resId", "resId",
                        reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                2 -> resource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resource",
                        "resource", reader)
                3 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points",
                        reader)
                // score and completedAt accept null, and if their keys are absent they stay null,
                // because the constructor call below passes them as they are.
                4 -> score = nullableIntAdapter.fromJson(reader)
                5 -> completedAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null here means its name never appeared, and
        // missingProperty reports both the property name and the JSON name.
        return Byte.Ingredient(
            resId = resId ?: throw Util.missingProperty("resId", "resId", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            resource = resource ?: throw Util.missingProperty("resource", "resource", reader),
            points = points ?: throw Util.missingProperty("points", "points", reader),
            score = score,
            completedAt = completedAt
        )
    }

    override fun toJson(writer: JsonWriter, value_: Byte.Ingredient?) {
        if (value_ == null) {
            // This adapter cannot write a null root value; wrapping it with nullSafe() makes it
            // emit a JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resId")
        stringAdapter.toJson(writer, value_.resId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("resource")
        stringAdapter.toJson(writer, value_.resource)
        writer.name("points")
        intAdapter.toJson(writer, value_.points)
        writer.name("score")
        // Null values go through the nullable adapters; whether the name is then written depends
        // on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.score)
        writer.name("completedAt")
        nullableStringAdapter.toJson(writer, value_.completedAt)
        writer.endObject()
    }
}
